package com.obdatec.app.data.species;

/**
 * Payload under "data" of the legacy species response; no code reads its keys.
 */
public class SpeciesContent {
}
