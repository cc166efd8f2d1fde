/*
 * Sends the camera app to write a photo into a new file in the app's external pictures folder,
 * then helps the caller handle that photo once the result arrives. dispatchTakePictureIntent
 * creates the file and records its path in newPhotoPath. The other methods read that path to copy
 * its EXIF, to have the media scanner add it to the gallery, or to return it. One helper tracks
 * one photo at a time, and each new dispatch replaces the path.
 */
package com.obdatec.app.common.image;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.obdatec.app.utils.sExifManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera app with a new file as its output. The result comes back to the activity's
 * onActivityResult with REQUEST_TAKE_PHOTO; the new file's path stays here for the result handler.
 */
public class CameraHelper {

    /**
     * The caller compares the request code in its onActivityResult with this value.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    private static final String TAG = "CameraHelper";

    private final Activity activity;
    private String newPhotoPath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no camera app can take the intent or the file cannot be created.
     */
    public void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture, so nothing is
        // started.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }

        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Log.e(TAG, "dispatchTakePictureIntent: " + e.getLocalizedMessage());
            return;
        }
        // The path is stored before the camera starts because the camera app gets only a content
        // Uri, and the result handler needs the file path.
        newPhotoPath = photoFile.getAbsolutePath();

        // The camera app writes through a content Uri from the app's FileProvider.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Gives the camera app write access to this one Uri.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Keeps the new photo's EXIF so it can be copied onto a resized copy before upload.
     */
    public void setOriginalExifData() {
        // Uses newPhotoPath as it stands, so it belongs after a dispatch.
        sExifManager.getsExifManager().setOriginalExifFromPath(newPhotoPath);
    }

    public void addPictureToGallery() {
        // Before any dispatch, there is no file to scan.
        if (newPhotoPath == null) {
            return;
        }
        // The file is scanned as JPEG with no completion callback, so the gallery entry may appear
        // after this method returns.
        MediaScannerConnection.scanFile(activity, new String[]{newPhotoPath}, new String[]{"image/jpeg"}, null);
    }

    public String addPictureToGalleryAndReturnPath() {
        addPictureToGallery();
        return newPhotoPath;
    }

    /**
     * Null until a picture intent has been sent.
     */
    public String getNewPhotoPath() {
        return newPhotoPath;
    }

    private File createImageFile() throws IOException {
        // The timestamp has the form yyyyMMdd_HHmmss in Latin digits; createTempFile adds a unique
        // part, so two photos taken in the same second don't clash.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; throwing here sends
        // that case through the catch in dispatchTakePictureIntent.
        if (storageDir == null) {
            throw new IOException("External storage is not available");
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
