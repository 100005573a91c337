// Stand-in for com.avast.android.dialogs.core.BaseDialogFragment (android-styled-dialogs, not served).
package com.avast.android.dialogs.b;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog fragment whose body is made by the subclass in {@link #a(a_2)}.
 */
public abstract class b_2 extends DialogFragment {

    /** Request code handed to the button listeners; the builder sets none, so it keeps -42. */
    protected int a = -42;

    /** Adds the body to {@code builder} and returns it. */
    protected abstract a_2 a(a_2 builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment sets the returned view as the dialog's content.
        return a(new a_2(inflater)).view;
    }

    /**
     * The listeners of type {@code type}: the target fragment and then the activity, each when it
     * implements that type.
     */
    protected <T> List<T> a(Class<T> type) {
        List<T> listeners = new ArrayList<>();
        Fragment target = getTargetFragment();
        if (type.isInstance(target)) {
            listeners.add(type.cast(target));
        }
        if (type.isInstance(getActivity())) {
            listeners.add(type.cast(getActivity()));
        }
        return listeners;
    }

    /** Collects the dialog body. */
    public static class a_2 {
        private final LayoutInflater inflater;
        private View view;

        a_2(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public LayoutInflater b() {
            return inflater;
        }

        /** Shows {@code text} in {@code view}, or hides the view when the text is empty. */
        public a_2 a(TextView view, CharSequence text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /** Like {@link #a(TextView, CharSequence)}, and clicks go to {@code listener}. */
        public a_2 a(Button button, CharSequence text, View.OnClickListener listener) {
            a(button, text);
            button.setOnClickListener(listener);
            return this;
        }

        /** The dialog's content. */
        public a_2 a(View view) {
            this.view = view;
            return this;
        }
    }
}
