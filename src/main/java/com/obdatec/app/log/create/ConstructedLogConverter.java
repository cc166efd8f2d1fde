/*
 * Builds an ActivityLogModel from the log held in sConstructedLog. It copies the notes and the
 * gear list, makes one SpeciesItem for each harvest detail and one Media entry for each photo
 * path. The log is read only through its getters, and each call builds fresh Realm lists.
 */
package com.obdatec.app.log.create;

import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;

import io.realm.RealmList;

import java.util.List;

public class ConstructedLogConverter {

    /**
     * The model gets exactly four fields: notes, species items, media and gear. Notes and gear are
     * read from their detail objects.
     */
    public static ActivityLogModel convertToActivityLog(sConstructedLog constructedLog) {
        ActivityLogModel activityLogModel = new ActivityLogModel();
        activityLogModel.setNotes(constructedLog.getNotesDetail().getNotes());
        activityLogModel.setSpeciesItems(getSpeciesItems(constructedLog));
        activityLogModel.setMedia(getMedia(constructedLog));
        activityLogModel.setGear(constructedLog.getGearDetail().getGear());
        return activityLogModel;
    }

    private static RealmList<SpeciesItem> getSpeciesItems(sConstructedLog constructedLog) {
        List<HarvestDetail> harvestDetails = constructedLog.getHarvestDetails();
        RealmList<SpeciesItem> speciesItems = new RealmList<>();
        // The order of the harvest details is kept, and an empty list gives an empty RealmList.
        // Each item takes the seen count, the harvested count and the species of one harvest, so 3
        // harvest details give 3 items.
        for(HarvestDetail harvestDetail : harvestDetails) {
            SpeciesItem speciesItem = new SpeciesItem();
            speciesItem.setSeenNum(harvestDetail.getSeen());
            speciesItem.setHarvestedNum(harvestDetail.getHarvested());
            speciesItem.setSpecies(harvestDetail.getSpecies());
            speciesItems.add(speciesItem);
        }
        return speciesItems;
    }

    private static RealmList<Media> getMedia(sConstructedLog constructedLog) {
        List<String> logPhotoPaths = constructedLog.getLogPhotoPaths();
        RealmList<Media> mediaList = new RealmList<>();
        // Each path becomes one Media whose filename is the path string, in the same order as the
        // photos.
        for(String logPhotoPath : logPhotoPaths) {
            Media media = new Media();
            media.setFilename(logPhotoPath);
            mediaList.add(media);
        }
        return mediaList;
    }
}
