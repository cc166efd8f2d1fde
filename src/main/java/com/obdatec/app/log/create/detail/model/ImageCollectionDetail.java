/*
 * Wraps a list of photo files chosen for a log entry and exposes them as files or as URI strings
 * in list order. The list passed in is kept as is, so removals here also change it for any other
 * holder. It counts as filled in while at least one photo remains.
 */
package com.obdatec.app.log.create.detail.model;

import com.obdatec.app.common.image.PhotoFile;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionDetail implements Detail {

    private final List<PhotoFile> photoFiles;

    public ImageCollectionDetail(List<PhotoFile> photoFiles) {
        this.photoFiles = photoFiles;
    }

    /**
     * Each entry is the string form of a photo's URI, in the same order as the files.
     */
    public List<String> getImageLocations() {
        List<String> locations = new ArrayList<>(photoFiles.size());
        for (PhotoFile photoFile : photoFiles) {
            locations.add(photoFile.getPhotoUri().toString());
        }
        return locations;
    }

    public List<PhotoFile> getPhotoFiles() {
        return photoFiles;
    }

    public void removeImageLocation(int photoNum) {
        // Indexes at or past the end are skipped.
        if (photoNum < photoFiles.size()) {
            photoFiles.remove(photoNum);
        }
    }

    public int size() {
        return photoFiles.size();
    }

    @Override
    public boolean isValidEntry() {
        return !photoFiles.isEmpty();
    }

    @Override
    public int getDetailType() {
        return IMAGE_COLLECTION_TYPE;
    }
}
