// Stand-in for com.avast.android.dialogs.core.BaseDialogBuilder (android-styled-dialogs, not served).
package com.avast.android.dialogs.b;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Builds the arguments of a {@link b_2} subclass and shows it.
 *
 * @param <T> the concrete builder, returned by the chained setters
 */
public abstract class a_2<T extends a_2<T>> {
    protected final Context c;
    private final FragmentManager fragmentManager;
    private final Class<? extends b_2> dialogClass;
    private boolean cancelable = true;

    public a_2(Context context, FragmentManager fragmentManager, Class<? extends b_2> dialogClass) {
        this.c = context;
        this.fragmentManager = fragmentManager;
        this.dialogClass = dialogClass;
    }

    /** This builder, typed as the subclass. */
    protected abstract T b();

    /** The dialog's arguments. */
    protected abstract android.os.Bundle a();

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return b();
    }

    /** Creates the dialog with {@link #a()} as its arguments and shows it. */
    public b_2 show() {
        b_2 dialog = (b_2) Fragment.instantiate(c, dialogClass.getName(), a());
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, "simple_dialog");
        return dialog;
    }
}
