// Stand-in for com.avast.android.dialogs.iface.INegativeButtonDialogListener (android-styled-dialogs, not served).
package com.avast.android.dialogs.d;

/** Told when a dialog's negative button is clicked. */
public interface d_2 {
    void c(int requestCode);
}
