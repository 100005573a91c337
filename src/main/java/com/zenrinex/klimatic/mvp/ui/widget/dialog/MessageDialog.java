package com.zenrinex.klimatic.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.dialogs.d.e_2;
import com.avast.android.dialogs.d.f_2;
import com.zenrinex.klimatic.R;

import java.util.List;

/**
 * A simple rich dialog that is used mainly to show messages and confirmation dialogs.
 *
 * You can show simple message dialog or dialog with two buttons, your chose.
 *
 */
public class MessageDialog extends com.avast.android.dialogs.b.b_2 {

    /** The key for storing the message to bundle */
    protected final static String MESSAGE_KEY = "message";

    /** The key for storing the title to bundle */
    protected final static String TITLE_KEY = "title";

    /** The key for storing the positive button text to bundle */
    protected final static String POSITIVE_KEY = "positive_button";

    /** The key for storing the negative button text to bundle */
    protected final static String NEGATIVE_KEY = "negative_button";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 将窗口背景设为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Get message that should be presented to user.
     *
     * @return The message to present to user
     */
    protected CharSequence getMessage() {
        // This getter and the others below return null for any text the builder never set, because
        // the builder stores unset fields as null.
        return getArguments().getCharSequence(MESSAGE_KEY);
    }

    /**
     * Get all listeners that listens to negative button click.
     *
     * @return A list of listeners that implement {@link com.avast.android.dialogs.d.d_2} interface.
     */
    protected List<com.avast.android.dialogs.d.d_2> getNegativeListeners() {
        return a(com.avast.android.dialogs.d.d_2.class);
    }

    /**
     * Get text for negative button or null if the button should not be visible.
     *
     * @return A string for the negative button or null to hide that button
     */
    protected CharSequence getNegativeText() {
        return getArguments().getCharSequence(NEGATIVE_KEY);
    }

    /**
     * Get all listeners that implement {@link com.avast.android.dialogs.d.e_2}.
     *
     * @return A list of listeners that implement {@link com.avast.android.dialogs.d.e_2} interface.
     */
    protected List<e_2> getExtraListeners() {
        return a(e_2.class);
    }

    /**
     * Get all listeners that listens to positive button click.
     *
     * @return A list of listeners that implement {@link com.avast.android.dialogs.d.f_2} interface.
     */
    protected List<f_2> getPositiveListeners() {
        return a(f_2.class);
    }

    /**
     * Get text for positive button or null if the button should not be visible.
     *
     * @return A string for the positive button or null to hide that button
     */
    protected CharSequence getPositiveText() {
        return getArguments().getCharSequence(POSITIVE_KEY);
    }

    /**
     * Get title that should be presented to user.
     *
     * @return The title to present to user or null to not show any title
     */
    protected CharSequence getTitle() {
        return getArguments().getCharSequence(TITLE_KEY);
    }

    /**
     * Creates a builder to create this dialog with proper arguments.
     *
     * @param context The context used by the builder to resolve resources
     * @param fragmentManager The fragment manager which is used to show the dialog
     * @return A new builder instance
     */
    public static MessageDialog.Builder createBuilder(Context context, FragmentManager fragmentManager) {
        // Passes this class so the base builder knows which dialog type to create.
        return new MessageDialog.Builder(context, fragmentManager, MessageDialog.class);
    }

    @Override
    protected com.avast.android.dialogs.b.b_2.a_2 a(com.avast.android.dialogs.b.b_2.a_2 builder) {
        // Builds the body. Title, message and both buttons go to the builder even when their text
        // is null, and null text hides the button.
        View v = builder.b().inflate(R.layout.zenrinex_message_dialog, null, false);

        final CharSequence title = getTitle();
        TextView titleView = (TextView) v.findViewById(R.id.sdl_title);
        builder.a(titleView, title);

        final CharSequence message = getMessage();
        TextView messageView = (TextView) v.findViewById(R.id.sdl_message);
        builder.a(messageView, message);

        final CharSequence positive = getPositiveText();
        Button positiveButton = (Button) v.findViewById(R.id.sdl_button_positive);
        builder.a(positiveButton, positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every positive listener is notified before the dialog is dismissed. The negative
                // button follows the same order.
                for (f_2 listener : getPositiveListeners()) {
                    listener.a(a);
                }
                dismiss();
            }
        });

        final CharSequence negative = getNegativeText();
        Button negativeButton = (Button) v.findViewById(R.id.sdl_button_negative);
        builder.a(negativeButton, negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (com.avast.android.dialogs.d.d_2 listener : getNegativeListeners()) {
                    listener.c(a);
                }
                dismiss();
            }
        });

        // A lone positive button takes the single-button background. In every other case,
        // including when both buttons are shown, the negative button does.
        if (!TextUtils.isEmpty(positive) && TextUtils.isEmpty(negative)) {
            positiveButton.setBackgroundResource(R.drawable.sky_rich_dialog_button_single);
        } else {
            negativeButton.setBackgroundResource(R.drawable.sky_rich_dialog_button_single);
        }

        // The view becomes the dialog content only after all texts, listeners and backgrounds are
        // in place.
        builder.a(v);

        return builder;
    }

    /**
     * The builder to create a message dialog.
     */
    public static class Builder extends com.avast.android.dialogs.b.a_2<MessageDialog.Builder> {

        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;

        @Override
        protected MessageDialog.Builder b() {
            // Returns this so chained setters keep the Builder type.
            return this;
        }

        /**
         * Constructor that is called from {@link MessageDialog#createBuilder} to create a new builder instance.
         *
         * @param context The context used to resolve resources
         * @param fragmentManager The fragment manager which is used to show the dialog
         * @param clazz The class of the dialog that is supposed to be shown after building it
         */
        protected Builder(Context context, FragmentManager fragmentManager, Class<? extends MessageDialog> clazz) {
            super(context, fragmentManager, clazz);
        }

        /**
         * Set formatted message string from a String resource using described formatting arguments.
         *
         * @param resId Resource id of the string
         * @param formatArgs The format arguments that will be used for substitution.
         *
         * @return The same instance of the builder to chain more methods
         */
        public Builder setFormattedMessage(int resId, Object... formatArgs) {
            // The resource's styled text is turned into HTML so spans such as bold survive
            // String.format, then parsed back. For example, a resource with a bold %1$s and
            // argument "3" gives a bold "3". Arguments are inserted into the HTML as they are, so
            // any markup characters in them are parsed too.
            final String template = Html.toHtml(new SpannedString(c.getText(resId)));
            final String formattedText = String.format(template, formatArgs);
            message = Html.fromHtml(formattedText);
            return this;
        }

        /**
         * Set text for positive button. There is no default value.
         *
         * @param text The content for the positive button
         * @return The same instance of the builder to chain more methods
         */
        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Set text for title view. There is no default value.
         *
         * @param text The content for the title
         * @return The same instance of the builder to chain more methods
         */
        public Builder setTitle(CharSequence text) {
            this.title = text;
            return this;
        }

        /**
         * Set title as String resource.
         *
         * @param resourceId The string resource id
         * @return The same instance of the builder to chain more methods
         */
        public Builder setTitle(int resourceId) {
            // This setter and the button setters use getString, which drops styling.
            // setMessage(int) uses getText, which keeps it.
            this.title = c.getString(resourceId);
            return this;
        }

        /**
         * Set mesasge for this dialog. There is no default value.
         *
         * @param text The content for the message
         * @return The same instance of the builder to chain more methods
         */
        public Builder setMessage(CharSequence text) {
            this.message = text;
            return this;
        }

        public Builder setMessage(int resourceId) {
            this.message = c.getText(resourceId);
            return this;
        }

        public Builder setNegativeText(int resourceId) {
            this.negativeText = c.getString(resourceId);
            return this;
        }
        public Builder setPositiveText(int resourceId) {
            this.positiveText = c.getString(resourceId);
            return this;
        }

        @Override
        protected Bundle a() {
            Bundle args = new Bundle();

            // Null entries are stored as they are, and the dialog's getters read them back as "no
            // title" or "hide this button".
            args.putCharSequence(MESSAGE_KEY, message);
            args.putCharSequence(TITLE_KEY, title);
            args.putCharSequence(POSITIVE_KEY, positiveText);
            args.putCharSequence(NEGATIVE_KEY, negativeText);
            return args;
        }

        /**
         * Set text for negative button. There is no default value.
         *
         * @param text The content for the negative button
         * @return The same instance of the builder to chain more methods
         */
        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }
    }
}
