/*
 * Holds the single log being built across the creation screens: its photos, date, notes, location,
 * privacy settings, harvests and gear. getConstructedLog creates the static instance lazily and
 * setToNull drops it, so the next call after clearing starts again with empty details. Most
 * methods pass edits on to the detail objects, and getDetails flattens them into one list for
 * validity checks.
 */
package com.obdatec.app.log.create;

import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.data.Location;
import com.obdatec.app.log.create.detail.model.DateDetail;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.GearDetail;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.log.create.detail.model.LocationDetail;
import com.obdatec.app.log.create.detail.model.NotesDetail;
import com.obdatec.app.log.create.detail.model.PrivacyDetail;
import com.obdatec.app.z.mike.data.models.gear.Gear;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class sConstructedLog {

    /**
     * Shared by every caller. The getters hand out the same detail objects and lists, so changes
     * made through them go straight into the log.
     */
    private static sConstructedLog sConstructedLog;

    /**
     * Capacity 5 is only the starting size. setLogPhotoFiles replaces this with the caller's own
     * list, not a copy.
     */
    private List<PhotoFile> logPhotoFiles = new ArrayList<>(5);
    private final DateDetail dateDetail;
    private final NotesDetail notesDetail;
    private final PrivacyDetail privacyDetail;
    private final List<HarvestDetail> harvestDetails;
    private final GearDetail gearDetails;
    /**
     * Not final, unlike the other details, because setLocationDetail can replace it.
     */
    private LocationDetail locationDetail;

    public static sConstructedLog getConstructedLog() {
        if(sConstructedLog == null) {
            sConstructedLog = new sConstructedLog();
        }
        return sConstructedLog;
    }


    private sConstructedLog() {
        dateDetail = new DateDetail();
        notesDetail = new NotesDetail();
        locationDetail = new LocationDetail();
        privacyDetail = new PrivacyDetail();
        harvestDetails = new ArrayList<>();
        gearDetails = new GearDetail();
    }

    public List<PhotoFile> getLogPhotoFiles() {
        return logPhotoFiles;
    }

    /**
     * Builds a new list of URI strings in photo order on each call. An empty photo list gives an
     * empty list.
     */
    public List<String> getLogPhotoPaths() {
        List<String> logPhotoPaths = new ArrayList<>();
        for(PhotoFile photoFile : logPhotoFiles) {
            logPhotoPaths.add(photoFile.getPhotoUri().toString());
        }
        return logPhotoPaths;
    }

    void setLogPhotoFiles(List<PhotoFile> logPhotoFiles) {
        this.logPhotoFiles = logPhotoFiles;
    }

    public DateDetail getDateDetail() {
        return this.dateDetail;
    }

    public void setDate(LocalDate localDate) {
        dateDetail.setLocalDate(localDate);
    }

    public void setTime(LocalTime localTime) {
        dateDetail.setLocalTime(localTime);
    }

    public void removeImageLocation(int position) {
        // Positions at or beyond the end of the list are ignored instead of throwing.
        if (position < logPhotoFiles.size()) {
            logPhotoFiles.remove(position);
        }
    }

    public void removeHarvestDetail(HarvestDetail harvestDetail) {
        harvestDetails.remove(harvestDetail);
    }

    public void replaceHarvestDetail(HarvestDetail harvestDetail) {
        // indexOf matches by equals, so the argument takes the place of the first element equal to
        // it. If nothing matches, nothing is added.
        int indexOfDetail = harvestDetails.indexOf(harvestDetail);
        if (indexOfDetail >= 0) {
            harvestDetails.set(indexOfDetail, harvestDetail);
        }
    }

    public void addHarvestDetail(HarvestDetail harvestDetail) {
        // Invalid entries are dropped without notice, and this method does not check for equal
        // entries, so containsHarvest is needed to avoid adding a duplicate.
        if (harvestDetail.isValidEntry()) {
            harvestDetails.add(harvestDetail);
        }
    }

    public boolean containsHarvest(HarvestDetail harvestDetail) {
        return harvestDetails.contains(harvestDetail);
    }

    public PrivacyDetail getPrivacyDetail() {
        return this.privacyDetail;
    }

    public void setPrivacySettingShared(int position, boolean shared) {
        privacyDetail.setShared(position, shared);
    }

    public void setPrivacySettingEnabled(int position, boolean enabled) {
        privacyDetail.setPrivacyEnabled(position, enabled);
    }

    public NotesDetail getNotesDetail() {
        return this.notesDetail;
    }

    public void setLocation(Location location) {
        locationDetail.setLocation(location);
    }

    public LocationDetail getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(LocationDetail locationDetail) {
        this.locationDetail = locationDetail;
    }

    public List<HarvestDetail> getHarvestDetails() {
        return harvestDetails;
    }

    private GearDetail getGearDetails() {
        return gearDetails;
    }

    public void addGear(Gear gear) {
        gearDetails.addGear(gear);
    }

    public void addGearList(List<Gear> gearList) {
        // Appends directly to the list that getGear returns, without going through
        // GearDetail.addGear.
        gearDetails.getGear().addAll(gearList);
    }

    public List<Detail> getDetails() {
        // Returns a new list on each call, in the order date, location, notes, gear, then each
        // harvest. Privacy and photos are left out, so they never count toward hasUnsavedChanges
        // in the activity.
        List<Detail> details = new ArrayList<>();
        details.add(getDateDetail());
        details.add(getLocationDetail());
        details.add(getNotesDetail());
        details.add(getGearDetails());
        details.addAll(getHarvestDetails());
        return details;
    }

    public GearDetail getGearDetail() {
        return gearDetails;
    }

    public void removeGear(int position) {
        gearDetails.removeGear(position);
    }

    public void removeAllGear() {
        gearDetails.getGear().clear();
    }

    public void setToNull() {
        // Clears only the static field. This instance and any reference to it stay usable, and the
        // next getConstructedLog builds a new log.
        sConstructedLog = null;
    }

}
