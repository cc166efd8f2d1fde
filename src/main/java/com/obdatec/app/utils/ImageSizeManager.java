/*
 * Keeps images within a 1920 pixel limit and copies content Uris into cache files. checkImageSize
 * reads only the bounds of the image behind a Uri. resizeImage decodes a file at a power-of-two
 * sample size and writes it as a JPEG in the cache directory. It then copies EXIF onto the new
 * file through the shared sExifManager, loading the source file's EXIF there unless one is already
 * stored. createFileFromContentUri copies a Uri's bytes into a new temp File, the kind of input
 * resizeImage takes.
 */
package com.obdatec.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageSizeManager
{

    /**
     * Returns true when neither side exceeds 1920, so 1920x1080 passes and 1921x1080 fails. If the
     * stream cannot be opened, the bounds are never filled in, and the check returns true.
     */
    public static boolean checkImageSize(Uri imageUri, Context context)
    {
        // Decode image size
        int imageHeight;
        int imageWidth;

        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeStream fills outWidth and outHeight without allocating
        // pixels.
        o.inJustDecodeBounds = true;

        File file = new File(imageUri.toString());

        file.getAbsolutePath();

        file.getPath();
        try
        {
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.parse(imageUri.toString())), null, o);
        }
        catch (FileNotFoundException e)
        {
        }

        imageHeight = o.outHeight;
        imageWidth  = o.outWidth;

        if ((imageHeight > 1920) || (imageWidth > 1920))
        {
            return false;
        }

        return true;
    }

    /**
     * Downsamples a file so both sides fall below 1920, writes it as JPEG into the cache directory
     * under the same name, and copies the saved EXIF onto it. Returns null if the image file
     * cannot be opened or decoded.
     */
    public static File resizeImage(File imageFile, Context context)
    {
        Bitmap original;

        File resizedFile = null;

        byte[] compressedBytes;

        try
        {
            // The stored EXIF lives in a shared singleton. A copy stored before this call is
            // reused instead of being read from imageFile. Both the success path and the
            // failed-decode path clear it afterwards.
            sExifManager exifManager = sExifManager.getsExifManager();

            if (exifManager.getOriginalExif() == null)
            {
                exifManager.setOriginalExifFromPath(imageFile.getPath());
            }

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(imageFile), null, options);

            // Calculate inSampleSize
            int scale = 1;
            // Doubles scale until both sides divided by it are below 1920. For 4000x3000 it tries
            // 1 (4000), then 2 (2000), then 4 (1000 and 750), and stops at 4.
            while (options.outWidth / scale >= 1920 || options.outHeight / scale >= 1920)
            {
                scale *= 2;
            }

            BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
            // inSampleSize keeps every scale-th pixel in each direction, so 4000x3000 at 4 decodes
            // to 1000x750.
            resizeOptions.inSampleSize = scale;
            options.inJustDecodeBounds = true;

            // A null bitmap means the file could not be decoded as an image.
            original = BitmapFactory.decodeStream(new FileInputStream(imageFile), null, resizeOptions);
            if (original == null)
            {
                exifManager.setOriginalExifToNull();
                return null;
            }


            // The source file's name is reused, so two sources with the same name resize to the
            // same cache file.
            resizedFile = new File(context.getCacheDir(), imageFile.getName());
            // If the file already exists it is written over
            resizedFile.createNewFile();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            original.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            compressedBytes = stream.toByteArray();

            FileOutputStream fos = new FileOutputStream(resizedFile);
            fos.write(compressedBytes);
            fos.flush();
            fos.close();

            // EXIF is copied only after the bytes are written, because Bitmap.compress writes no
            // EXIF; tags such as orientation and GPS come only from the stored original.
            exifManager.copyExifData(resizedFile.getPath());
            exifManager.setOriginalExifToNull();

        }
        catch(FileNotFoundException f)
        {
        }
        catch (IOException i)
        {
            i.printStackTrace();
        }

        // Stays null when the source cannot be opened before the cache File is named.
        return resizedFile;
    }

    /**
     * Copies the Uri's bytes in 1024-byte chunks into a new, uniquely named "temp" file in the
     * cache directory; a null suffix gives ".tmp". A null stream from the resolver leaves the file
     * empty. Errors while closing are only printed, while an IOException from reading or writing
     * propagates after both streams are closed.
     */
    public static File createFileFromContentUri(Uri fileUri, Context context) throws IOException
    {
        // Preparing the temporary file
        File tempFile = File.createTempFile("temp", null, context.getCacheDir());

        InputStream inputStream = null;
        OutputStream output     = null;
        try
        {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            output      = new FileOutputStream(tempFile);
            int read = 0;
            byte[] bytes = new byte[1024];
            while (inputStream != null && (read = inputStream.read(bytes)) != -1)
            {
                output.write(bytes, 0, read);
            }
        }
        finally
        {
            //Close resources
            if (inputStream != null)
            {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null)
            {
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return tempFile;
    }
}
