/*
 * Saves a Bitmap as a JPEG into the external MediaStore images table and records a scaled
 * thumbnail for it, through one lazily created shared instance. insertImage inserts a row with
 * title, description, MIME type and timestamps. It writes the JPEG into that row's Uri, then reads
 * the MINI_KIND thumbnail back and stores a 50 by 50 MICRO_KIND copy. The Uri of the last
 * successful save stays in imageUri for getImageUri; a null bitmap or any exception clears it.
 */
package com.obdatec.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class ImageCaptureManager
{
    private Uri imageUri;
    private static ImageCaptureManager ImageCaptureManager;

    public static ImageCaptureManager getImageCaptureManager()
    {
        if (ImageCaptureManager == null)
        {
            ImageCaptureManager = new ImageCaptureManager();
        }
        return ImageCaptureManager;
    }
    private ImageCaptureManager(){ }

    public String insertImage(ContentResolver cr,	Bitmap source, String title, String description)
    {
        try
        {
            // The row is inserted first because its Uri is what the JPEG bytes are written to.
            imageUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getValues(title, description));

            if (source != null)
            {
                OutputStream imageOut = cr.openOutputStream((imageUri != null) ? imageUri : null);
                try
                {
                    // Quality 100 is the highest JPEG setting; the finally block closes the stream
                    // even if compress throws.
                    source.compress(Bitmap.CompressFormat.JPEG, 100,	imageOut);
                }
                finally
                {
                    if (imageOut != null)
                        imageOut.close();
                }
                // parseId reads the numeric last path segment of the new Uri. That ID links the
                // thumbnail row to the image. Any exception from here on, including the thumbnail
                // step, makes the method return null.
                long id = ContentUris.parseId(imageUri);
                storeThumbnail(cr, MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null), id, 50F, 50F,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
            }
            else
            {
                imageUri = null;
            }
        }
        catch (final Exception e)
        {

            if (imageUri != null)
            {
                imageUri = null;

            }
        }

        return (imageUri != null) ? imageUri.toString() : null;
    }

    private ContentValues getValues(String title, String description)
    {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, title);
        // The title fills both TITLE and DISPLAY_NAME.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);

        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }

    /**
     * Scales source to width by height on each axis independently, so the aspect ratio is not
     * kept. For example, a 512x384 source gets factors 50/512 and 50/384, giving about 50x50. It
     * then inserts a Thumbnails row of the given kind pointing at image id and writes the scaled
     * JPEG into it. Returns the scaled bitmap, or null when writing throws IOException.
     */
    private Bitmap storeThumbnail( ContentResolver cr, Bitmap source,long id, float width, float height, int kind) {


        // Create the matrix to scale it
        Matrix matrix = new Matrix();

        float scaleX = width  / source.getWidth();
        float scaleY = height / source.getHeight();

        matrix.setScale(scaleX, scaleY);

        Bitmap thumb = Bitmap.createBitmap(source, 0, 0,source.getWidth(), source.getHeight(), matrix, true);




        ContentValues values = new ContentValues(4);
        values.put(MediaStore.Images.Thumbnails.KIND, kind);
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int) id);

        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.getHeight());
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.getWidth());


        Uri url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);

        try
        {
            OutputStream thumbOut = cr.openOutputStream(url);
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
            if (thumbOut != null)
                thumbOut.close();
        }
        catch (final IOException ex) {
            return null;
        }

        return thumb;

    }

    public Uri getImageUri()
    {
        return imageUri;
    }

    public void setImageUri(Uri imageUri)
    {
        this.imageUri = imageUri;
    }
}
