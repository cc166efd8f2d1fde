package com.obdatec.app.z.mike.data.utils.helpers;

/**
 * Helper for images in any context
 *
 */

public class Image {

    /**
     * Takes image url an appends _small to the filename and returns this new url.
     * For example : asdf.jpg will be : asdf_small.jpg
     *
     * @param url to image file with extension
     * @return url to small image file, for example image_small.jpg
     */
    public static String getSmallUrl(String url) {
        // Null input gives null rather than a URL.
        if (url == null)
            return null;
        String smallPic = "";
        // Only the last dot counts, so "a.b.jpg" becomes "a.b_small.jpg"; a dot in a host or
        // directory with no extension after it would also be split there.
        int index = url.lastIndexOf(".");
        // Without a dot the suffix is appended to the end, so "photo" becomes "photo_small".
        if (index == -1)
            smallPic += url + "_small";
        else
            smallPic += url.substring(0, index) + "_small" + url.substring(index);
        return smallPic;
    }
}
