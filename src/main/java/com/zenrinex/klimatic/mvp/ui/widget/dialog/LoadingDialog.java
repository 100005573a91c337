/*
 * Shows a progress bar with a text message in a dialog. Every constructor calls bindViews, which
 * inflates sky_loading_dialog, keeps its text view and sets the layout as the content, so
 * setMessage can change the text any time after construction. showLoading builds one with the
 * SkyLoadingDialog style and can show it at once.
 */
package com.zenrinex.klimatic.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrinex.klimatic.R;

/**
 * <p>LoadingDialog：显示加载过程的对话框
 *
 * 一个非常简单的加载Dialog，通过静态方法showLoading创建一个加载Dialog，并可以选择立即显示在界面上。
 *
 */
public class LoadingDialog extends Dialog {

    private ProgressBar progressBar = null;
    private TextView messageView = null;

    public void setMessage(CharSequence message) {
        // Does nothing when the message view was not found in the layout.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        bindViews();
    }

    public void setMessage(int resId) {
        if (messageView != null) {
            messageView.setText(resId);
        }
    }

    public static LoadingDialog showLoading(Context context, String message,
                                            boolean createAndShow) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.SkyLoadingDialog);
        dialog.setMessage(message);

        // With createAndShow false, the dialog is returned unshown for the caller to show later.
        if (createAndShow) {
            dialog.show();
        }

        return dialog;
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        bindViews();
    }

    public LoadingDialog(Context context) {
        super(context);
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.sky_loading_dialog, null, false);

        progressBar = (ProgressBar) view.findViewById(R.id.sky_loading_dialog_progress_bar);
        messageView = (TextView) view.findViewById(R.id.sky_loading_dialog_text_message);
        // Views are looked up on the inflated view rather than on the dialog, so they are found
        // before the content view is set.
        setContentView(view);
    }
}
