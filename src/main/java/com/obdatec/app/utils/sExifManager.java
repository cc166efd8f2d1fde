package com.obdatec.app.utils;

import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import static android.media.ExifInterface.*;

/**
 * Singleton holding EXIF read from an image before it is re-encoded, so the tags can be written
 * onto the new file.
 */
public class sExifManager
{
    private ExifInterface originalExif;
    private static sExifManager sExifManager;

    public static sExifManager getsExifManager()
    {
        if (sExifManager == null)
        {
            sExifManager = new sExifManager();

        }
        return sExifManager;
    }

    private sExifManager() {}

    public void setExifManagerToNull()
    {
        // Drops only the static instance; any caller still holding the old instance keeps its
        // state.
        sExifManager = null;
    }

    public void setOriginalExifToNull()
    {
        originalExif = null;
    }

    /**
     * @return  returns the original exif data that will be copied
     */
    public ExifInterface getOriginalExif()
    {
        return originalExif;
    }

    /**
     * @param   uri is the image path that will be used to copy exif data from
     */
    public void setOriginalExifFromUri(Uri uri)
    {
        originalExif = getExifDataFromUri(uri);
    }

    /**
     * @param   path is the image path that will be used to copy exif data from
     */
    public void setOriginalExifFromPath(String path)
    {
        originalExif = getExifDataFromPath(path);
    }

    /**
     * Uses only the Uri's path part, so it works for file Uris; failures are logged and give null.
     */
    public ExifInterface getExifDataFromUri(Uri uri)
    {
        ExifInterface exifData = null;
        try
        {
            exifData = new ExifInterface(uri.getPath());
        }
        catch (Exception e)
        {
            Log.e("sExifManager", "getExifDataFromUri: " + e.getLocalizedMessage());
        }

        return exifData;
    }

    public ExifInterface getExifDataFromPath(String path)
    {
        ExifInterface exifData = null;
        try
        {
            exifData = new ExifInterface(path);
        }
        catch (Exception e)
        {
            Log.e("ImageRotationManager", "getExifFromPath: " + e.getLocalizedMessage());
        }

        return exifData;
    }

    /**
     *
     * @param path is the path of the file that will be receiving the
     *             copied exif data.
     *
     * copyExifData
     *
     * This method copies the listed exif tags from the original exif data
     * to the file at the given path.
     *
     * @see <a href="https://developer.android.com/reference/android/media/ExifInterface.html">ExifInterface</a>
      */

    public void copyExifData(String path)
    {
        // Requires originalExif to be set first; when it is null the resulting exception is caught
        // and only logged, and nothing is saved.
        try
        {
            ExifInterface target = new ExifInterface(path);

            String[] tags =
                    {

                            TAG_F_NUMBER,
                            TAG_DATETIME,
                            TAG_DATETIME_DIGITIZED,
                            TAG_EXPOSURE_TIME,
                            TAG_FLASH,
                            TAG_FOCAL_LENGTH,
                            TAG_GPS_ALTITUDE,
                            TAG_GPS_ALTITUDE_REF,
                            TAG_GPS_DATESTAMP,
                            TAG_GPS_LATITUDE,
                            TAG_GPS_LATITUDE_REF,
                            TAG_GPS_LONGITUDE,
                            TAG_GPS_LONGITUDE_REF,
                            TAG_GPS_PROCESSING_METHOD,
                            TAG_GPS_TIMESTAMP,
                            TAG_IMAGE_LENGTH,
                            TAG_IMAGE_WIDTH,
                            TAG_ISO_SPEED_RATINGS,
                            TAG_MAKE,
                            TAG_MODEL,
                            TAG_ORIENTATION,
                            TAG_SUBSEC_TIME,
                            TAG_SUBSEC_TIME_DIGITIZED,
                            TAG_SUBSEC_TIME_ORIGINAL,
                            TAG_WHITE_BALANCE
                    };

            for (int i = 0; i < tags.length; i++)
            {
                String attribute = originalExif.getAttribute(tags[i]);
                // Tags missing from the source are skipped so they do not overwrite the target's
                // own values.
                if (attribute != null)
                {
                    target.setAttribute(tags[i], attribute);
                }
            }
            target.saveAttributes();
        }
        catch (Exception e)
        {
            Log.e("sExifManager", "copyExifData: " + e.getLocalizedMessage());
        }
    }
}
