// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the player is a
// service of the YouTube app, which the JVM host lacks. Initialization never fails here, so no
// result is ever handed out.
package com.google.android.youtube.player;

/**
 * No constants here, unlike the real enum, which lists SUCCESS and the failure reasons.
 */
public enum YouTubeInitializationResult {
}
