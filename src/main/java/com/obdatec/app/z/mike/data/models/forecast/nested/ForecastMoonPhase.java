/*
 * Describes a moon phase as a Realm-persisted, serializable record: a name, a percent and an icon
 * URL. The name constants are the only strings getImageResource maps to specific drawables. Any
 * other name, including a missing one, falls back to the full-moon image.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obdatec.app.R;

import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastMoonPhase extends RealmObject implements Serializable {

    /**
     * A switch on a String matches with equals, so a phase name must equal one of these constants
     * exactly, including case, spacing and spelling.
     */
    public static final String WAXING_CRESCENT   = "Waxing Crescent";
    public static final String FIRST_QUARTER     = "First Quarter";
    public static final String WAXING_GIBBOUS    = "Waxing Gibbous";
    public static final String FULL_MOON         = "Full Moon";
    public static final String WAINING_GIBBOUS   = "Waining Gibbous";
    public static final String LAST_QUARTER      = "Last Quarter";
    public static final String WAINING_CRESCENT  = "Waining Crescent";
    public static final String NEW_MOON          = "New Moon";


    private String name;
    private double percent;
    private String icon_url;

    /**
     * Reads the field directly instead of through getName, so a null name throws
     * NullPointerException. Each space becomes a line break, so "Waxing Gibbous" becomes
     * "Waxing\nGibbous".
     */
    public String getNameWithLineBreak() {
        return this.name.replace(" ","\n");
    }
    public String getName() {
        // A null name becomes "". This keeps the switch in getImageResource from throwing on a
        // null String.
        return (name != null) ? name : "" ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String iconUrl) {
        this.icon_url = iconUrl;
    }

    /**
     * Needs a non-null Context, because every branch, including the fallback, loads the drawable
     * from context.getResources().
     */
    public Drawable getImageResource(Context context){

        // Full moon is the fallback for unknown phase names
        Drawable drawable = context.getResources().getDrawable(R.drawable.moon_full);

        // getName turns a null name into "", so a missing name also gets the fallback.
        switch (getName()) {
            // Reloads the same drawable as the fallback, so an exact "Full Moon" and an unknown
            // name give the same image.
            case FULL_MOON:
                drawable = context.getResources().getDrawable(R.drawable.moon_full);
                break;
            case WAXING_GIBBOUS:
                drawable = context.getResources().getDrawable(R.drawable.moon_waxing_gibbous);
                break;
            case FIRST_QUARTER:
                drawable = context.getResources().getDrawable(R.drawable.moon_first_quarter);
                break;
            case WAXING_CRESCENT:
                drawable = context.getResources().getDrawable(R.drawable.moon_waxing_crescent);
                break;
            case NEW_MOON:
                drawable = context.getResources().getDrawable(R.drawable.moon_new);
                break;
            case WAINING_CRESCENT:
                drawable = context.getResources().getDrawable(R.drawable.moon_waining_cresent);
                break;
            case LAST_QUARTER:
                drawable = context.getResources().getDrawable(R.drawable.moon_last_quarter);
                break;
            case WAINING_GIBBOUS:
                drawable = context.getResources().getDrawable(R.drawable.moon_waining_gibbous);
                break;

        }

        return drawable;
    }


}
