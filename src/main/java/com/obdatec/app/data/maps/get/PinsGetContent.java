package com.obdatec.app.data.maps.get;

/**
 * Payload under "data" of the legacy pins response; no code reads its keys.
 */
public class PinsGetContent {
}
