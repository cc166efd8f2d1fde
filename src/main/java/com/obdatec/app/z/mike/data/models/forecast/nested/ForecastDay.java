/*
 * Represents one forecast day as a Realm-persisted, serializable record. It groups the day's
 * condition, moon, pressure, rating, sun, temperature and wind objects with a list of ForecastHour
 * entries. Its display helpers pass date_ts to DateUtils and build a temperature range in the
 * current user's unit. They also format the rating's best hour as a clock time. Those helpers
 * dereference temp or rating directly, so they need those objects set before they are called.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import com.obdatec.app.common.DateUtils;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Calendar;

public class ForecastDay extends RealmObject implements Serializable {

    /**
     * Kept as the raw string and handed unchanged to each DateUtils date formatter below.
     */
    private String date_ts;
    private ForecastCondition condition;
    private ForecastMoon moon;
    private ForecastPressure pressure;
    private ForecastRating rating;
    private ForecastSun sun;
    private ForecastTemp temp;
    private ForecastWind wind;
    private RealmList<ForecastHour> hours;



    public String getDateAsDay(){
        return DateUtils.getDayOfWeekFromUTCTimestamp(date_ts);
    }

    public String getDateAsPredictionDayTitle(){
       return DateUtils.getDayDate(date_ts);
    }

    public String getDateAsPredictionDayViewTitle(){
        return DateUtils.getDayDateFull(date_ts);
    }

    public String getDateTS() {
        return date_ts;
    }

    public void setDateTS(String dateTS) {
        this.date_ts = dateTS;
    }

    public ForecastCondition getCondition() {
        return condition;
    }

    public void setCondition(ForecastCondition condition) {
        this.condition = condition;
    }

    public ForecastTemp getTemp() {
        return temp;
    }

    /**
     * Values are read as Fahrenheit. For a metric user, each bound goes through (F - 32) * 5 / 9,
     * so a max of 77 gives 25 and a min of 50 gives 10. The unit choice is taken from
     * UserDefaultsController on every call, so that current user must be available.
     */
    public String getForecastTempsTitle() {
        if (!UserDefaultsController.getCurrentUser().getIsMetric()) {
            return temp.getMaxF() + "°↑" + " - " + temp.getMinF() + "°↓";
        } else {
            return (((temp.getMaxF() - 32) * 5) / 9) + "°↑" + " - " + (((temp.getMinF() - 32) * 5) / 9) + "°↓";
        }
    }

    /**
     * Reassigning text changes only the local parameter, not the caller's string. For text "Best"
     * and a best hour of 6, the result is "Best @ " followed by DateUtils' rendering of 6 o'clock
     * today.
     */
    public String getBestTimeTitle(String text) {

        Calendar cal = Calendar.getInstance(); // creates calendar
        // Only the hour field changes, so the date, minutes and seconds remain those of the
        // current moment.
        cal.set(Calendar.HOUR_OF_DAY, rating.getBestHourIndex()); // sets calendar time/date

        return text += " @ " + DateUtils.getTime(cal.getTime());
    }

    /**
     * Gives the same time string as getBestTimeTitle, without the label prefix.
     */
    public String getBestTime() {

        Calendar cal = Calendar.getInstance(); // creates calendar
        cal.set(Calendar.HOUR_OF_DAY, rating.getBestHourIndex()); // sets calendar time/date
        return DateUtils.getTime(cal.getTime());
    }

    public void setTemp(ForecastTemp temp) {
        this.temp = temp;
    }

    public ForecastWind getWind() {
        return wind;
    }

    public void setWind(ForecastWind wind) {
        this.wind = wind;
    }

    public ForecastPressure getPressure() {
        return pressure;
    }

    public void setPressure(ForecastPressure pressure) {
        this.pressure = pressure;
    }

    public ForecastSun getSun() {
        return sun;
    }

    public void setSun(ForecastSun sun) {
        this.sun = sun;
    }

    public ForecastMoon getMoon() {
        return moon;
    }

    public void setMoon(ForecastMoon moon) {
        this.moon = moon;
    }

    public ForecastRating getRating() {
        return rating;
    }

    public void setRating(ForecastRating rating) {
        this.rating = rating;
    }


    public RealmList<ForecastHour> getHours() {
        return hours;
    }

    public void setHours(RealmList<ForecastHour> hours) {
        this.hours = hours;
    }
}
