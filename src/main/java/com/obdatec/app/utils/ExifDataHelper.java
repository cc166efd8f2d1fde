/*
 * Opens the EXIF block of one image file and reads its orientation tag and GPS position from it.
 * The constructor lets the IOException from opening the file escape, so callers handle a file that
 * cannot be read. The static getExifDataPath does not use the instance: it turns a content Uri
 * into a file path through two MediaStore queries.
 */
package com.obdatec.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.obdatec.app.data.Location;

import java.io.IOException;

public class ExifDataHelper
{

    private ExifInterface exifData;

    public ExifDataHelper(String path) throws IOException
    {
        exifData = new ExifInterface(path);
    }

    public ExifInterface getExifData()
    {
        return exifData;
    }

    public int getExifOrientation()
    {
        // A missing tag yields 0 (ExifInterface's ORIENTATION_UNDEFINED) rather than
        // ORIENTATION_NORMAL, which is 1.
        return exifData.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
    }

    public Location getExifLocation()
    {
        float[] locationArray = new float[2];
        String latitude = "";
        String longitude = "";
        Location location = null;

        // getLatLong fills index 0 with latitude and index 1 with longitude in decimal degrees,
        // and returns false when the GPS tags are absent.
        if (exifData.getLatLong(locationArray)) {
            System.out.println("Latitude: " + locationArray[0]);
            System.out.println("Longitude: " + locationArray[1]);
            latitude = String.valueOf(locationArray[0]);
            longitude = String.valueOf(locationArray[1]);
            location = new Location();
            location.setCoordinates(latitude, longitude);
        }
        // Null when the file has no GPS tags.
        return location;
    }

    /**
     * Takes the first column of the first row for fileUri and keeps the text after its last colon
     * as the image ID. For example, "abc:42" gives "42". It then returns the DATA column of that
     * ID's row in the external images table. Any exception is logged and gives null.
     */
    public static String getExifDataPath(Context context, Uri fileUri)
    {
        String imagePath = null;

        try {
            Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
            cursor.moveToFirst();

            // Get the file path from the database.
            String wholeID = cursor.getString(0);
            // With no colon, lastIndexOf gives -1, so substring(0) keeps the whole value.
            String id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
            cursor.close();

            // Search for the right image in the ImageStore.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{id}, null);

            // Get the file path.
            cursor.moveToFirst();
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            imagePath = cursor.getString(pathIndex);
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("ImageRotationManager", "getImagePath: " + e.getLocalizedMessage());
        }

        return imagePath;
    }
}
