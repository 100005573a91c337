// Stand-in for com.avast.android.dialogs.iface.INeutralButtonDialogListener (android-styled-dialogs, not served).
package com.avast.android.dialogs.d;

/**
 * Marker for listeners of a dialog's neutral button. The app only looks such listeners up and
 * never calls them, so no callback is declared here.
 */
public interface e_2 {
}
