package com.obdatec.app.data.forecast;

/**
 * Activity rating of a legacy forecast day or hour; no code reads its keys.
 */
public class Rating {
}
