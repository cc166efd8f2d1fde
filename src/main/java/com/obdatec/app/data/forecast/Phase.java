package com.obdatec.app.data.forecast;

/**
 * Moon phase of the legacy forecast; no code reads its keys.
 */
public class Phase {
}
