package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrinex.klimatic.R;

/**
 * Placeholder over a list: shows a text when there is no data or the load failed, and hides
 * itself when there is data. A tap on it is passed to the
 * OnEmptyClickListener so the screen can load again.
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {

    private final TextView textView;
    private String emptyText;
    private boolean error;
    private OnEmptyClickListener listener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText = context.getString(R.string.widget_empty_text);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_empty_text_color));
        textView.setText(emptyText);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(this);
    }

    /**
     * @param empty   nothing to show: the layout becomes visible, otherwise it is hidden
     * @param error   the last load failed: the error text replaces the empty text
     * @param third   always false at every caller; nothing here reads it
     */
    public void updateState(boolean empty, boolean error, boolean third) {
        this.error = error;
        if (empty) {
            textView.setText(error ? getContext().getString(R.string.widget_empty_error) : emptyText);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setEmptyText(int resId) {
        setEmptyText(getContext().getString(resId));
    }

    /**
     * Sets the text of the empty state; the error text stays while the error state is shown.
     */
    public void setEmptyText(String text) {
        emptyText = text;
        if (!error) {
            textView.setText(text);
        }
    }

    public void setEventListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEmptyClick(this);
        }
    }

    public interface OnEmptyClickListener {
        /**
         * The empty or error placeholder was tapped; the screen loads its data again.
         */
        void onEmptyClick(EmptyLayout emptyLayout);
    }
}
