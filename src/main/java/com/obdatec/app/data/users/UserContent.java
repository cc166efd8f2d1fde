package com.obdatec.app.data.users;

/**
 * Payload under "data" of the legacy users response; no code reads its keys.
 */
public class UserContent {
}
