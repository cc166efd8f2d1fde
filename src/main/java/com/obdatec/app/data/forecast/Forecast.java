package com.obdatec.app.data.forecast;

/**
 * One day of the legacy ForecastContent; no code reads its keys.
 */
public class Forecast {
}
