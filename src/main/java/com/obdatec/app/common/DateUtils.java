/*
 * Static date formatting for display. Relative "ago" strings use Joda-Time and take the largest
 * non-zero unit in this order: years, months (weeks divided by four), weeks, days, hours, minutes,
 * seconds. Each is resolved through plural resources. API strings in yyyy-MM-dd or full timestamp
 * form are parsed and reformatted into forecast, note and day labels. Parse failures are logged to
 * Crashlytics and return "" or "err", depending on the method.
 */
package com.obdatec.app.common;

import android.content.Context;
import android.content.res.Resources;

import com.crashlytics.android.Crashlytics;
import com.obdatec.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.Weeks;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    /**
     * These use the default locale, so month and day names follow the device language, unlike the
     * Locale.US formatters further down.
     */
    private static final SimpleDateFormat PARSE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat FORECAST_DATE_FORMAT = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());
    private static final SimpleDateFormat FORECAST_TODAY_FORMAT = new SimpleDateFormat("'Today', MMMM d", Locale.getDefault());
    /**
     * A timestamp with milliseconds and a numeric zone offset such as +0000. It is shared by
     * createApiTimestamp and the string overload of getElapsedTime.
     */
    private static final DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final SimpleDateFormat NOTE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());

    /**
     * Walks the units from largest to smallest and returns at the first positive one. At 40 days:
     * years is 0, weeks is 5, which is above 4, so the result is months_ago with 5 / 4 = 1. At 20
     * days, weeks is 2, which gives weeks_ago.
     */
    public static String getElapsedTime(final Context context, final Date date) {
        Resources res = context.getResources();
        DateTime now = DateTime.now();
        DateTime then = new DateTime(date);

        int years = Years.yearsBetween(then, now).getYears();
        if ( years > 0 ) {
            return getQuantityString(res, R.plurals.years_ago, years);
        }

        int weeks = Weeks.weeksBetween(then, now).getWeeks();
        if ( weeks > 4 ) {
            // months are approximated as four weeks each
            return getQuantityString(res, R.plurals.months_ago, weeks / 4);
        } else if ( weeks > 0 ) {
            return getQuantityString(res, R.plurals.weeks_ago, weeks);
        }

        int days = Days.daysBetween(then, now).getDays();
        if ( days > 0 ) {
            return getQuantityString(res, R.plurals.days_ago, days);
        }

        int hours = Hours.hoursBetween(then, now).getHours();
        if ( hours > 0 ) {
            return getQuantityString(res, R.plurals.hours_ago, hours);
        }

        int minutes = Minutes.minutesBetween(then, now).getMinutes();
        if ( minutes > 0 ) {
            return getQuantityString(res, R.plurals.minutes_ago, minutes);
        }

        int seconds = Seconds.secondsBetween(then, now).getSeconds();

        // Only exactly zero seconds gives just_now. One to 59 seconds use the plural seconds
        // string.
        return 0 == seconds ?
                context.getString(R.string.just_now) :
                getQuantityString(res, R.plurals.seconds_ago, seconds);
    }

    /**
     * Prints the current time in the same pattern the string getElapsedTime parses, so its output
     * can be fed back in.
     */
    public static String createApiTimestamp() {
        return TIMESTAMP_FORMAT.print(DateTime.now());
    }

    /**
     * Input that fails to parse is logged and yields "" instead of throwing.
     */
    public static String getElapsedTime(Context context, String time) {
        Date thenDate;

        try {
            thenDate = TIMESTAMP_FORMAT.parseDateTime(time).toDate();

        } catch (IllegalArgumentException e) {
            Crashlytics.logException(e);
            return "";
        }

        return getElapsedTime(context, thenDate);
    }

    public static String formatNoteTimeStamp(String date){
        // parseApiDate returns null on bad input, which gives "".
        Date parsed = parseApiDate(date);
        return parsed == null ? "" : NOTE_FORMAT.format(parsed);
    }

    private static String getQuantityString(final Resources res, final int resId, final int quantity) {
        // The quantity is passed twice: once to pick the plural form and once as the format
        // argument.
        return res.getQuantityString(resId, quantity, quantity);
    }

    /**
     * Any parse failure is logged and mapped to null, so each caller must handle a null date.
     */
    private static Date parseApiDate(String date) {
        try {
            return PARSE_DATE_FORMAT.parse(date);

        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }
        
    /**
     * A null from parseApiDate makes date.getTime() throw inside the try, so a bad date string
     * yields "err". isToday compares against the device's current day.
     */
    public static String dateToForecastString(String dateString){
    	Date date = parseApiDate(dateString);
    	String formattedDate;
    	try{
    		if(android.text.format.DateUtils.isToday(date.getTime())){
    			formattedDate = FORECAST_TODAY_FORMAT.format(date);
    		} else {
    			formattedDate = FORECAST_DATE_FORMAT.format(date);
    		}
    	} catch(Exception e) {
            Crashlytics.logException(e);
            return "err";
    	}
    	return formattedDate;
    }
    
    
    /**
     * Maps "HHmm" input to an hour-only label, dropping the minutes: "1430" becomes "2PM". Invalid
     * input throws IllegalArgumentException, which is not caught here.
     */
    public static String convertMilitaryToHourTimeJoda(String militaryTime){
    	final DateTimeFormatter MILITARY_FORMAT = DateTimeFormat.forPattern("HHmm");
    	final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("ha");
    	return FORMATTER.print(MILITARY_FORMAT.parseDateTime(militaryTime).getMillis());
    }


    /**
     * Keeps the minutes: "0905" becomes "9:05AM".
     */
    public static String convertMilitaryToStandardTimeJoda(String militaryTime){
        final DateTimeFormatter MILITARY_FORMAT = DateTimeFormat.forPattern("HHmm");
        final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("h:mma");
        return FORMATTER.print(MILITARY_FORMAT.parseDateTime(militaryTime).getMillis());
    }
    

    /**
     * The input has no zone, so SimpleDateFormat reads it in the device's default time zone.
     * Returns the full weekday name in US English, or "err" on a parse failure.
     */
    public static String getDayOfWeekFromUTCTimestamp(String dayUTCDate){
    		SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    		Date date;

    		try {
    				date = inputFormatter.parse(dayUTCDate);
    		        SimpleDateFormat outputFormatter = new SimpleDateFormat("EEEE", Locale.US);
    		        return outputFormatter.format(date);
    		} catch (ParseException e) {
    		    e.printStackTrace();
                Crashlytics.logException(e);
    		}

    		return "err";
    }

    /**
     * Joins an abbreviated weekday, an abbreviated month and the day number as "EE, MMM d", all in
     * US English. Returns "err" if parsing fails.
     */
    public static String getDayDate(String dayUTCDate){
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date;

        try{
            date = inputFormatter.parse(dayUTCDate);
        } catch (ParseException e){
            e.printStackTrace();
            Crashlytics.logException(e);
            return "err";
        }

        SimpleDateFormat outputFormatterDay = new SimpleDateFormat("EE", Locale.US);
        SimpleDateFormat outputFormatterMonth = new SimpleDateFormat("MMM", Locale.US);
        SimpleDateFormat outputFormatterDate = new SimpleDateFormat("d", Locale.US);

        String outDay = outputFormatterDay.format(date);

        String outMonth = outputFormatterMonth.format(date);

        String outDate = outputFormatterDate.format(date);

        return outDay + ", " + outMonth + " " + outDate;
    }

    /**
     * Same as getDayDate but with full names, in the form "EEEE, MMMM d".
     */
    public static String getDayDateFull(String dayUTCDate){
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date;

        try{
            date = inputFormatter.parse(dayUTCDate);
        } catch (ParseException e){
            e.printStackTrace();
            Crashlytics.logException(e);
            return "err";
        }

        SimpleDateFormat outputFormatterDay = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat outputFormatterMonth = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat outputFormatterDate = new SimpleDateFormat("d", Locale.US);

        String outDay = outputFormatterDay.format(date);

        String outMonth = outputFormatterMonth.format(date);

        String outDate = outputFormatterDate.format(date);

        return outDay + ", " + outMonth + " " + outDate;
    }


    /**
     * 3 PM formats as "3PM" and is lowercased to "3pm". The hour is taken in the device's default
     * time zone.
     */
    public static String getTime(Date dayUTCDate) {
        SimpleDateFormat outputFormatterTime = new SimpleDateFormat("ha", Locale.US);
        return outputFormatterTime.format(dayUTCDate).toLowerCase();
    }


}
