/*
 * Binds the notes row to an editable field that writes each edit straight back into the bound
 * NotesDetail. Each bind removes the previous watcher, loads the detail's notes, and only then
 * attaches a new watcher tied to that detail. The watcher reports every change to the listener. It
 * turns the notes privacy setting on when the text goes from empty to non-empty, and off when it
 * goes back to empty.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.NotesDetail;

public class NotesViewHolder extends DetailViewHolder {

    private final EditText notesEditText;
    private OnDetailListener listener;
    /**
     * Kept so the next bind can detach it before loading new text.
     */
    private TextWatcher notesWatcher;

    public NotesViewHolder(@NonNull final View view) {
        super(view);
        final Drawable icon = DrawableTinter.tintDrawable(view.getContext(), R.drawable.icon_pencil, R.color.light_text);
        this.notesEditText = view.findViewById(R.id.detail_title_text);

        final ImageView iconImage = view.findViewById(R.id.detail_icon_image);
        iconImage.setImageDrawable(icon);
    }

    @Override
    public void bind(Detail detail, OnDetailListener detailsListener) {
        super.bind(detail, detailsListener);
        final NotesDetail notesDetail = (NotesDetail) detail;

        // Detaching first stops the old watcher from copying this detail's notes into the
        // NotesDetail bound before.
        this.notesEditText.removeTextChangedListener(this.notesWatcher);
        this.notesEditText.setText(notesDetail.getNotes());

        // Each bind replaces the previous watcher, so a recycled holder only writes into the
        // currently bound NotesDetail.
        this.notesWatcher = new TextWatcher() {

            // Each new watcher starts at 0, not at the length of the loaded notes. For example,
            // loaded "abc" plus one typed letter gives 0 then 4, which enables the setting;
            // deleting everything afterwards gives 4 then 0, which disables it.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This is the full current text, so the model gets a complete copy on every
                // keystroke.
                final int currentLength = charSequence.length();
                notesDetail.setNotes(charSequence.toString());
                // The watcher is attached after setText above, so binding itself reports no notes
                // change.
                detailsListener.notifyNotesChanged(getAdapterPosition());

                // 1 is the notes privacy setting; only enabled while there are notes
                if (this.previousLength > 0 && currentLength == 0) {
                    detailsListener.setPrivacyEnabled(1, false);
                }
                if (this.previousLength == 0 && currentLength > 0) {
                    detailsListener.setPrivacyEnabled(1, true);
                }

                // Updated after both checks so the next edit is compared against this one.
                this.previousLength = currentLength;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // ignore
            }
        };
        this.notesEditText.addTextChangedListener(this.notesWatcher);
    }
}
