/*
 * An EditText whose paste action replaces the field contents with a cleaned copy of the clipboard
 * text, keeping at most the last 11 characters; cut and copy go through empty hooks.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;

public class PhoneEditText extends AppCompatEditText implements MenuItem.OnMenuItemClickListener{

    private static final String TAG = "PhoneEditText";
    private final Context context;

    public PhoneEditText(Context context) {
        super(context);
        this.context = context;
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Empty hooks called after the framework has already performed cut or copy.
     */
    public void onCut() {}
    public void onCopy() {}

    public void pasteFromClipboard(){
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
            String txt = clipboardManager.getText().toString();
            if (TextUtils.isEmpty(txt)) return;
            // Removes spaces, runs of slashes and hyphens; e.g. "12 345-678/90123" becomes
            // "1234567890123" (13 characters), and the next step keeps "34567890123".
            txt  = txt.replaceAll(" ","").replaceAll("/+","").replaceAll("-","");
            if(txt.length() >= 11){
                txt = txt.substring(txt.length() - 11);
            }
            setText(txt);
            setSelection(txt.length());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu item clicks go through the same id handling as the text context menu.
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default action runs first; for paste, the cleaned text then overwrites what the
        // framework inserted, and the caret moves to the end.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.paste:
                pasteFromClipboard();
                break;
            case android.R.id.copy:
                onCopy();
                break;
        }
        return consumed;
    }
}
