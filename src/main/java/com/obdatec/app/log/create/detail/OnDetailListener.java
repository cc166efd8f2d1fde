/*
 * Actions the detail rows ask of their owner: opening pickers and searches, adding or removing
 * gear, harvests, photos, date and time, and reporting edits. Location, harvest, date and time
 * positions are indices into the owner's row list.
 */
package com.obdatec.app.log.create.detail;

public interface OnDetailListener
{
    void notifyLocationChanged(int position);
    void startLocationSearchIntent();
    void requestDateDialog();
    void requestTimeDialog();
    void setPrivacyEnabled(int position, boolean isEnabled);
    void setPrivacyShared(int position, boolean isShared);
    void removeGearItem(int removePosition);
    void removeHarvestDetail(int removePosition);
    void openHarvestDetail(int position);
    void removeImageCollectionItem(int removePosition);
    void removeDate(int position);
    void removeTime(int position);
    void addGearItem();
    void notifyNotesChanged(int position);
}
