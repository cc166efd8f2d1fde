/*
 * Reads image rows from the media store, newest added first, and turns each one into a PhotoFile
 * holding its path, id, thumbnail Uri and EXIF orientation. getPhotoFiles walks the main query,
 * and for each row getThumbnailUri runs a second query for that image's mini thumbnail. That makes
 * one query per photo plus one in all. Both kinds of cursor are closed in finally blocks, even
 * when a read throws.
 */
package com.obdatec.app.common.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obdatec.app.utils.ImageRotationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's photos from the media store, newest first. Needs read access to storage.
 */
public class ImageFileLocator {

    /**
     * Only these three columns are read; the main loop looks each one up by name.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION
    };

    public List<PhotoFile> getPhotoFiles(Context context) {
        List<PhotoFile> photoFiles = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return photoFiles;
        }
        try {
            // getColumnIndexOrThrow throws if a column is missing, and the finally below still
            // closes the cursor.
            int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int orientationIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows without a file path are skipped, so the list can be shorter than the
                // store's row count.
                if (path == null) {
                    continue;
                }
                long fileId = cursor.getLong(idIndex);
                // The store keeps the rotation in degrees; PhotoFile holds the EXIF value.
                int orientation = ImageRotationManager.convertDegreesToOrientation(cursor.getInt(orientationIndex));
                photoFiles.add(new PhotoFile(path, fileId, getThumbnailUri(resolver, fileId), orientation));
            }
        } finally {
            cursor.close();
        }
        return photoFiles;
    }

    private Uri getThumbnailUri(ContentResolver resolver, long fileId) {
        Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(resolver, fileId,
                MediaStore.Images.Thumbnails.MINI_KIND, new String[]{MediaStore.Images.Thumbnails.DATA});
        // A photo without a thumbnail gets a null thumbnail Uri in its PhotoFile.
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // Index 0 is the thumbnail's DATA column, the only column requested.
                String thumbnailPath = cursor.getString(0);
                if (thumbnailPath != null) {
                    return Uri.fromFile(new File(thumbnailPath));
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
