// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the player is a
// service of the YouTube app, which the JVM host lacks.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    INVALID_APPLICATION_SIGNATURE
}
