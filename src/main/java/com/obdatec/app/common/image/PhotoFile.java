/*
 * Holds one photo's file path with an optional media id and thumbnail Uri, and reads its EXIF
 * orientation lazily. The public constructor leaves the thumbnail and orientation null, while the
 * package-level one lets a media listing pass both in, so getOrientation then never opens the
 * file.
 */
package com.obdatec.app.common.image;

import android.net.Uri;

import com.obdatec.app.utils.ImageRotationManager;

import java.io.File;

/**
 * A photo on the device: its file path and, when it was listed from the media store, its media id
 * and the store's small thumbnail. getOrientation gives the EXIF orientation value.
 */
public class PhotoFile {

    private final String photoPath;
    private final Long fileId;
    private final Uri thumbnailUri;
    /**
     * Null until getOrientation first runs or a value is passed in; after that it holds the cached
     * result.
     */
    private Integer orientation;

    /**
     * For a photo the app just took: no media id or thumbnail; the orientation is read from the
     * file's EXIF data when first asked for.
     */
    public PhotoFile(String photoPath, Long fileId) {
        this(photoPath, fileId, null, null);
    }

    /**
     * A non-null orientation passed here skips the EXIF read entirely.
     */
    PhotoFile(String photoPath, Long fileId, Uri thumbnailUri, Integer orientation) {
        this.photoPath = photoPath;
        this.fileId = fileId;
        this.thumbnailUri = thumbnailUri;
        this.orientation = orientation;
    }

    public Long getFileId() {
        return fileId;
    }

    /**
     * A file:// Uri; the log upload takes the path after "://".
     */
    public Uri getPhotoUri() {
        return Uri.fromFile(new File(photoPath));
    }

    /**
     * The media store's thumbnail, stored unrotated, or null when there is none.
     */
    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public int getOrientation() {
        if (orientation == null) {
            orientation = ImageRotationManager.getOrientation(photoPath);
        }
        return orientation;
    }
}
