/*
 * Converts EXIF orientation tags to rotation angles in degrees and back, and resolves a content
 * Uri to a file path. getImagePath repeats the two-query MediaStore lookup of
 * ExifDataHelper.getExifDataPath, adding a null check on each cursor. getOrientation reads the tag
 * from a file path. Both getNecessaryImageRotation overloads map a tag to 0, 90, 180 or 270, and
 * convertDegreesToOrientation maps those angles back to tags.
 */
package com.obdatec.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class ImageRotationManager
{

    /**
     * The image ID is the text after the last colon of the first column, as in ExifDataHelper. Any
     * exception is logged and the method returns null.
     */
    public static String getImagePath(Context context, Uri fileUri)
    {
        String imagePath = null;
        try
        {
            Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();

                // Get the file path from the database.
                String wholeID = cursor.getString(0);
                String id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
                cursor.close();

                // Search for the right image in the ImageStore.
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{id}, null);
            }
            // Here cursor is either the second query's result, or still null when the first query
            // returned none; both cases are covered by this check.
            if (cursor != null)
            {
                // Get the file path.
                cursor.moveToFirst();
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                imagePath = cursor.getString(pathIndex);
                cursor.close();
            }

        }
        catch (Exception e)
        {
            Log.e("ImageRotationManager", "getImagePath: " + e.getLocalizedMessage());
        }


        return imagePath;
    }

    /**
     * getOrientation
     *
     * @param path
     * @return : an int value representing the exif orientation of the image, 0 if it can't be read
     */
    public static int getOrientation(String path)
    {
        // A readable file with no orientation tag gives ORIENTATION_NORMAL, which is 1, not 0.
        int orientation = 0;
        try
        {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        }
        catch (Exception e)
        {
            Log.e("ImageResizeManager", "getOrientation: " + e.getLocalizedMessage());
        }

        return orientation;
    }

    /**
     * getNecessaryImageRotation
     *
     * @param path
     * @return : the orientation, in degrees, the image needs to be rotated
     *
     * Returns the rotation in degrees that we need to rotate an image
     */
    public static int getNecessaryImageRotation(String path)
    {
        // An unreadable file gives 0, which matches no case and falls to default, so the rotation
        // stays 0.
        int orientation = ImageRotationManager.getOrientation(path);
        int rotation    = 0;

        switch(orientation)
        {
            // These four tags only log the value and keep 0, so the horizontal flip and the
            // mirrored TRANSPOSE and TRANSVERSE tags get no rotation.
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                try
                {
                    Log.d("ImageRotationManager", "getNecessaryImageRotation: " + orientation);
                }
                catch (Exception e)
                {
                    Log.d("ImageRotationManager", "getImageNecessaryRotation: " + e.getLocalizedMessage());
                }
                break;
            // For example, tag 6 (ORIENTATION_ROTATE_90) yields 90.
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            // A vertical flip is treated as a 180 degree turn.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                break;
        }

        return rotation;
    }

    /**
     * getNecessaryImageRotation
     *
     * @param orientation
     * @return
     *
     * This method gets the necessary image rotation from the orientation value
     * for when you already have the orientation value saved.
     */
    public static int getNecessaryImageRotation(int orientation)
    {
        // Same mapping as the path overload, for an orientation that was stored earlier.
        // ORIENTATION_ROTATE_270 gives 270, and 0 or any unlisted value gives 0.
        int rotation    = 0;

        switch(orientation)
        {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                try
                {
                    Log.d("ImageRotationManager", "getNecessaryImageRotation: " + orientation);
                }
                catch (Exception e)
                {
                    Log.d("ImageRotationManager", "getImageNecessaryRotation: " + e.getLocalizedMessage());
                }
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                break;
        }

        return rotation;
    }

    /**
     * Starts from 1, ORIENTATION_NORMAL, so 0 and any angle other than 90, 180 or 270 (for example
     * -90 or 360) map to normal. Passing the result to getNecessaryImageRotation(int) returns 90,
     * 180 and 270 unchanged.
     */
    public static int convertDegreesToOrientation(int degree)
    {
        int newOrith = 1;
        switch (degree)
        {
            case 90:
                newOrith = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                // Maps back to 180 degrees in getNecessaryImageRotation
                newOrith = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                newOrith = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            default:
                break;
        }
        return newOrith;
    }

}
