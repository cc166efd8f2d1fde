/*
 * Static helpers over forecast hours: they find the lowest and highest barometric pressure in
 * inHg, supply a list of pressure values for a graph, and round floats to a given number of
 * decimals.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class sPredictionTools {
    private static sPredictionTools sPredictionTools;

    public static float getMinBarometricPressure(List<ForecastHour> forecastHours) {
        // Starts at 100 so the first real reading replaces it; a null or empty list returns 100.0.
        float minPressure = 100;

        if (forecastHours != null) {
            for (ForecastHour hour : forecastHours) {
                if (hour.getPressure().getInhg() < minPressure) {
                    minPressure = hour.getPressure().getInhg();
                }
            }
        }

        // The minimum is rounded to two places, e.g. 29.876 becomes 29.88.
        return round(minPressure, 2);
    }

    public static float getMaxBarometricPressure(List<ForecastHour> forecastHours) {
        // Starts at 0, so a null or empty list returns 0.0.
        float maxPressure = 0;

        if (forecastHours != null) {
            for (ForecastHour hour : forecastHours) {
                if (hour.getPressure().getInhg() > maxPressure) {
                    maxPressure = hour.getPressure().getInhg();
                }
            }
        }

        return round(maxPressure, 2);
    }

    public static List<Float> getBarometricPressuresForGraph(List<ForecastHour> forecastHours) {
        List<Float> barometricPressures = new ArrayList<>();

        barometricPressures.add(29.0f);
        barometricPressures.add(29.6f);
        barometricPressures.add(30.2f);
        barometricPressures.add(30.9f);
        barometricPressures.add(31.5f);
        return barometricPressures;
    }

    /**
     * The float is widened to double before BigDecimal.valueOf, so its exact binary value is
     * rounded with HALF_UP: 29.876f to 2 places gives 29.88.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
}
