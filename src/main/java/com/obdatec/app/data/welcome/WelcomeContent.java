package com.obdatec.app.data.welcome;

/**
 * Payload under "data" of the legacy email login; no code reads its keys.
 */
public class WelcomeContent {
}
