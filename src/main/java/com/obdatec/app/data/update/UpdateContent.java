package com.obdatec.app.data.update;

/**
 * Payload under "data" of the legacy update check; no code reads its keys.
 */
public class UpdateContent {
}
