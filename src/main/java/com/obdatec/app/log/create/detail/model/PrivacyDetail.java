/*
 * Keeps two flags for each of the photo, notes and location parts of a log entry: whether it is
 * shared and whether it is enabled. The constructor appends keys 0, 1 and 2 in that order, so each
 * key equals its index in both SparseArrays, which the key-based getters and the index-based
 * setters rely on.
 */
package com.obdatec.app.log.create.detail.model;

import android.util.SparseArray;

public class PrivacyDetail implements Detail {

    public static final int PHOTO = 0;
    public static final int NOTES = 1;
    public static final int LOCATION = 2;

    /**
     * Every part starts shared and not enabled.
     */
    private final SparseArray<Boolean> sharedSettings = new SparseArray<>(3);
    private final SparseArray<Boolean> shownSettings = new SparseArray<>(3);

    public PrivacyDetail() {
        sharedSettings.append(PHOTO, true);
        sharedSettings.append(NOTES, true);
        sharedSettings.append(LOCATION, true);

        shownSettings.append(PHOTO, false);
        shownSettings.append(NOTES, false);
        shownSettings.append(LOCATION, false);
    }

    @Override
    public boolean isValidEntry() {
        // Returns false whatever the flags hold.
        return false;
    }

    /**
     * Counts the parts whose enabled flag is false; with all three off it returns true, which is
     * also the starting state.
     */
    public boolean isAllDisabled() {
        int size = shownSettings.size();
        int sum = 0;
        for (int i = 0; i < size; i++) {
            if (!shownSettings.get(i))
                sum++;
        }
        return sum == size;
    }

    public boolean isShared(int privacyId) {
        // Only the three ids above are stored; any other id yields null from get, and unboxing
        // that null throws.
        return sharedSettings.get(privacyId);
    }

    public boolean isEnabled(int privacyId) {
        return shownSettings.get(privacyId);
    }

    public void setPrivacyEnabled(int privacyId, boolean isEnabled) {
        shownSettings.setValueAt(privacyId, isEnabled);
        // Turning a part off also marks it shared, since !isEnabled is true on this branch;
        // turning it on leaves the shared flag alone.
        if(!isEnabled){
            setShared(privacyId, !isEnabled);
        }
    }

    public void setShared(int privacyId, boolean isShared) {
        sharedSettings.setValueAt(privacyId, isShared);
    }

    @Override
    public int getDetailType() {
        return PRIVACY_SECTION_TYPE;
    }
}
