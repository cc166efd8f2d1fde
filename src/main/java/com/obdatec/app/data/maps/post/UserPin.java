package com.obdatec.app.data.maps.post;

/**
 * The pin saved by the server, under "user_pin" of the legacy reply; no code reads its keys.
 */
public class UserPin {
}
