/*
 * Stand-in for the YouTube Android Player API's reason of a failed initialization; the stand-in
 * player never fails.
 */
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
