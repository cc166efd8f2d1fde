package com.obdatec.app.z.mike.data.utils.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.lang.reflect.Field;

public final class FontsOverride {

    private static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The asset is loaded even on API levels where the replacement below is skipped.
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            FontsOverride.replaceFont(staticTypefaceFieldName, regular);
    }

    /**
     * Overwrites a static Typeface field by reflection, so every later lookup of that field in the
     * process sees the new typeface.
     */
    private static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // A null target is used because the field is static.
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field name is printed and skipped, so the remaining names in the loop are
            // still applied.
            e.printStackTrace();
        }
    }

    /**
     * Method for how to change fonts in android app with this method
     * <p></p>
     * Call it in Application Activity
     * <p></p>
     * String[] strings = {"SANS_SERIF", "MONOSPACE", "SERIF", "DEFAULT"}; // names of typeface variables
     * <p></p>
     * int fontId = R.string.font_lato; // resource id typeface
     *
     * @param context
     * @param typefaceVariableName string typeface variable to replace
     * @param fontId               resource id
     */
    public static void overrideFonts(Context context, String[] typefaceVariableName, int fontId) {
        // The font asset name is read from a string resource, and each listed field name gets its
        // own freshly loaded Typeface.
        for (String font : typefaceVariableName)
            setDefaultFont(context, font, context.getResources().getString(fontId));
    }
}
