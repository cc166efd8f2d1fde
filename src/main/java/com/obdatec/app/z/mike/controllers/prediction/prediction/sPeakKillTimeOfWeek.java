/*
 * Holds the week's peak forecast slot (day, hour and hour index) in one shared lazily created
 * instance, which the week screen reads when binding its pro header. getPeakTime turns the stored
 * hour index into a formatted time of day.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import com.obdatec.app.common.DateUtils;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;

import java.util.Calendar;

public class sPeakKillTimeOfWeek {
        private static sPeakKillTimeOfWeek peakKillTimeOfWeek;
        /**
         * Starts at 0 and is used as an hour of day, so 0 reads as midnight until it is set.
         */
        private int peakHourIndex;
        private ForecastDay forecastDay;
        private ForecastHour forecastHour;

        public static sPeakKillTimeOfWeek getPeakKillTimeOfWeek() {
            // Created on the first call and reused afterwards, so every caller reads and writes
            // the same fields.
            if (peakKillTimeOfWeek == null) {
                peakKillTimeOfWeek = new sPeakKillTimeOfWeek();
            }
            return peakKillTimeOfWeek;
        }

        private sPeakKillTimeOfWeek() {
            // Singleton; use getPeakKillTimeOfWeek()
        }

        public int getPeakHourIndex() {
            return peakHourIndex;
        }

        public void setPeakHourIndex(int peakHourIndex) {
            this.peakHourIndex = peakHourIndex;
        }

        public ForecastDay getForecastDay() {
            return forecastDay;
        }

        public void setForecastDay(ForecastDay forecastDay) {
            this.forecastDay = forecastDay;
        }

        public ForecastHour getForecastHour() {
            return forecastHour;
        }

        public void setForecastHour(ForecastHour forecastHour) {
            this.forecastHour = forecastHour;
        }

        public String getPeakTime() {
            Calendar calendar = Calendar.getInstance();
            // Only the hour field of a calendar for the current moment is replaced, e.g. index 17
            // gives 17:xx today, and DateUtils.getTime formats the result.
            calendar.set(Calendar.HOUR_OF_DAY, getPeakHourIndex());
            return DateUtils.getTime(calendar.getTime());
        }
    }
