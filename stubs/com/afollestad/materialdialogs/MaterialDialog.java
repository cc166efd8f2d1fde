// Stand-in for material-dialogs (com.afollestad.material-dialogs), which is served only for the
// pre-AndroidX support library: the called Builder members over AppCompat's AlertDialog. Each
// button dismisses the dialog and calls its callback with its DialogAction.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class MaterialDialog extends AlertDialog {

    private final Builder mBuilder;

    private MaterialDialog(final Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        if (builder.mTitle != null) setTitle(builder.mTitle);
        if (builder.mContent != null) setMessage(builder.mContent);
        addButton(BUTTON_POSITIVE, builder.mPositiveText, DialogAction.POSITIVE, builder.mOnPositive);
        addButton(BUTTON_NEGATIVE, builder.mNegativeText, DialogAction.NEGATIVE, builder.mOnNegative);
        // No callback can reach the neutral button here, since this Builder has no onNeutral, so a
        // neutral click only dismisses the dialog.
        addButton(BUTTON_NEUTRAL, builder.mNeutralText, DialogAction.NEUTRAL, null);
    }

    private void addButton(int which, CharSequence text, final DialogAction action,
            final SingleButtonCallback callback) {
        if (text == null) return;
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (callback != null) callback.onClick(MaterialDialog.this, action);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Medium face for title and buttons, regular for the content, as the library does.
        int titleId = getContext().getResources().getIdentifier("alertTitle", "id", getContext().getPackageName());
        View title = titleId == 0 ? null : findViewById(titleId);
        if (title instanceof TextView) {
            if (mBuilder.mMediumFont != null) ((TextView) title).setTypeface(mBuilder.mMediumFont);
            if (mBuilder.mTitleColor != null) ((TextView) title).setTextColor(mBuilder.mTitleColor);
        }
        View content = findViewById(android.R.id.message);
        if (content instanceof TextView && mBuilder.mRegularFont != null) {
            ((TextView) content).setTypeface(mBuilder.mRegularFont);
        }
        styleButton(getButton(BUTTON_POSITIVE), mBuilder.mPositiveColor);
        styleButton(getButton(BUTTON_NEGATIVE), mBuilder.mNegativeColor);
        styleButton(getButton(BUTTON_NEUTRAL), null);
    }

    private void styleButton(Button button, Integer color) {
        if (button == null) return;
        if (mBuilder.mMediumFont != null) button.setTypeface(mBuilder.mMediumFont);
        if (color != null) button.setTextColor(color);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private CharSequence mNeutralText;
        private Integer mTitleColor;
        private Integer mPositiveColor;
        private Integer mNegativeColor;
        private Typeface mMediumFont;
        private Typeface mRegularFont;
        private SingleButtonCallback mOnPositive;
        private SingleButtonCallback mOnNegative;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(int titleRes) {
            return title(mContext.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder titleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            return content(mContext.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(mContext.getText(positiveRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(mContext.getText(negativeRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            mNegativeText = negativeText;
            return this;
        }

        public Builder neutralText(int neutralRes) {
            return neutralText(mContext.getText(neutralRes));
        }

        public Builder neutralText(CharSequence neutralText) {
            mNeutralText = neutralText;
            return this;
        }

        public Builder positiveColor(int color) {
            mPositiveColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(ContextCompat.getColor(mContext, colorRes));
        }

        public Builder negativeColor(int color) {
            mNegativeColor = color;
            return this;
        }

        /** For list items; the dialogs here have none. */
        public Builder itemsColor(int color) {
            return this;
        }

        public Builder typeface(Typeface medium, Typeface regular) {
            mMediumFont = medium;
            mRegularFont = regular;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
