package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.GroupSpacingWatcher;

/**
 * EditText with a clear icon at the end. The icon shows while the field has focus and text; a
 * tap on it empties the field.
 * In phone mode the number is typed on the phone keypad and grouped 3-4-4 with spaces
 * ("138 1234 5678"), so getText() then carries those spaces.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * 11 digits plus the two group spaces.
     */
    private static final int PHONE_MAX_LENGTH = 13;

    private Drawable clearDrawable;
    private GroupSpacingWatcher spacingWatcher;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = AppCompatResources.getDrawable(context, R.drawable.abc_ic_clear_material);
        if (clearDrawable != null) {
            // The icon is as tall as the text line.
            int size = (int) getTextSize();
            clearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
    }

    /**
     * Turns phone mode on or off: phone keypad, 3-4-4 grouping and at most 11 digits.
     */
    public void setPhoneModeEnable(boolean enable) {
        if (enable) {
            if (spacingWatcher == null) {
                spacingWatcher = new GroupSpacingWatcher(this);
                addTextChangedListener(spacingWatcher);
            }
            setInputType(InputType.TYPE_CLASS_PHONE);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_MAX_LENGTH)});
        } else {
            if (spacingWatcher != null) {
                removeTextChangedListener(spacingWatcher);
                spacingWatcher = null;
            }
            setInputType(InputType.TYPE_CLASS_TEXT);
            setFilters(new InputFilter[0]);
        }
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = clearDrawable != null && hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the initial text before clearDrawable exists.
        if (clearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The tap counts when it lands between the icon's left edge and the right padding.
            int iconLeft = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
