package com.obdatec.app.data.forecast;

/**
 * Sky condition of a legacy forecast day or hour; no code reads its keys.
 */
public class Condition {
}
