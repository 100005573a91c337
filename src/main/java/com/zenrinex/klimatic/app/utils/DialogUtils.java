/*
 * Builds and shows LoadingDialog instances and keeps one app-wide loading dialog in a static
 * field. The creation methods chain down to the three-argument createDialog. The two-argument
 * createDialog, and createLoadingDialog through it, pass through showDialog, so they also show the
 * dialog. showLoadingDialog and the two dismiss methods manage the shared field, which keeps a
 * Context-bound dialog until it is dismissed.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.LoadingDialog;

public class DialogUtils {

    private static LoadingDialog loadingDialog;

    /**
     * Creates a new progress dialog and returns the dialog object.
     * <p>
     * Call {@link LoadingDialog#show() } to display the dialog.
     *
     * @param context
     * @param message
     * @return
     */
    public static LoadingDialog createDialog(Context context, String message, DialogInterface.OnCancelListener onCancelListener) {
        LoadingDialog progressDialog = LoadingDialog.showLoading(context, message, false);

        // Touches outside the dialog do not cancel it; a cancel still reaches onCancelListener,
        // which may be null.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(onCancelListener);
        return progressDialog;
    }

    public static LoadingDialog createLoadingDialog(Context context) {
        return createDialog(context, context.getResources().getString(R.string.sky_loading_data));
    }

    public static LoadingDialog showDialog(Context context, String message, DialogInterface.OnCancelListener onCancelListener) {
        LoadingDialog progressDialog = createDialog(context, message, onCancelListener);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public static LoadingDialog createDialog(Context context, int messageId) {
        return createDialog(context, context.getResources().getString(messageId));
    }

    public static LoadingDialog showDialog(Context context, int messageId, DialogInterface.OnCancelListener onCancelListener) {
        return showDialog(context, context.getResources().getString(messageId), onCancelListener);
    }

    public static LoadingDialog createDialog(Context context, String message) {
        return showDialog(context, message, null);
    }

    public static void dismissLoadingDialog() {
        // Only a dialog that is showing is dismissed and cleared; one already closed some other
        // way stays in the field until showLoadingDialog replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showLoadingDialog(Context context) {
        // Returns early while the shared dialog is showing, so repeated calls do not stack
        // dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = createLoadingDialog(context);
    }

    public static void dismissDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
