/*
 * Wraps a list of comments; no method here assigns the list, so it stays null unless something
 * outside this class fills it.
 */
package com.obdatec.app.models;

import java.util.List;

/**
 * Container class wrapping a list of comments.
 */
public class Comments {

    private List<Comment> comments;

    public Comments() {
    }

    public List<Comment> list() {
        return this.comments;
    }

    /**
     * isEmpty treats a null list as empty, but size and get call straight through and throw on a
     * null list.
     */
    public int size() {
        return this.comments.size();
    }

    public boolean isEmpty() {
        return this.comments == null || this.comments.isEmpty();
    }

    public Comment get(int i) {
        return this.comments.get(i);
    }
}
