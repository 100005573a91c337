// Stand-in for com.avast.android.dialogs.iface.IPositiveButtonDialogListener (android-styled-dialogs, not served).
package com.avast.android.dialogs.d;

/** Told when a dialog's positive button is clicked. */
public interface f_2 {
    void a(int requestCode);
}
