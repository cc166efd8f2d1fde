/*
 * Holds the text of the notes section and reports it as valid once anything has been typed.
 */
package com.obdatec.app.log.create.detail.model;

/**
 * The log's notes; they start empty, never null, since the upload sends them as they are.
 */
public class NotesDetail implements Detail {

    private String notes = "";

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public boolean isValidEntry() {
        // Any non-empty text counts, so notes made of spaces alone are valid.
        return !notes.isEmpty();
    }

    @Override
    public int getDetailType() {
        return NOTE_SECTION_TYPE;
    }
}
