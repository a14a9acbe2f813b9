/*
 * Runs the video player screen under Robolectric the way a user reaches it: each test shows the
 * list, taps its first cell, and starts the player with the intent that tap produced. Two tests
 * install YouTube through AppDriver first, so the player path runs; the other two run without it.
 * The checks cover the cued video and the one view the shared test server records for it, the
 * store link offered when YouTube is absent, the share text, and how back and home handle
 * fullscreen. The app and server fields come from the base class.
 */
package zaldaro.makeupstepbystep.presentation.videoplayer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import apptest.AppDriver;
import zaldaro.makeupstepbystep.AppTestBase;
import zaldaro.makeupstepbystep.R;
import zaldaro.makeupstepbystep.presentation.videolist.VideoListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoPlayerJobsTest extends AppTestBase {

    /**
     * The intent with which a tap on the first video of the list opens the player.
     */
    private Intent tapFirstVideo() throws Exception {
        // The served config turns showRefCruzada off before the list is shown, and the tap must
        // start an activity for result, because the next lines read that intent.
        VideoListActivity list = showList(data -> config(data).addProperty("showRefCruzada", false));
        list(list).getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    /**
     * Looks the fragment up again on each call, so the waitUntil lambdas read the current player
     * state rather than a stale reference.
     */
    private static YouTubePlayerSupportFragment.Player player(VideoPlayerActivity activity) {
        return ((YouTubePlayerSupportFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_youtube_player)).getPlayer();
    }

    @Test
    public void withYouTubeTheVideoIsCuedAndOneViewIsPosted() throws Exception {
        AppDriver.installYouTube(app);
        Intent intent = tapFirstVideo();
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Cueing happens asynchronously after setup, so the test polls until the player holds a
        // video id.
        AppDriver.waitUntil(() -> player(activity).getCuedVideoId() != null);
        String videoId = player(activity).getCuedVideoId();
        // Waits until the server counts exactly one view action for the cued id, which shows the
        // player posted the view once for that video.
        AppDriver.waitUntil(() -> server.count(videoId, app.getString(R.string.action_view)) == 1);

        JsonObject video = new Gson().fromJson(intent.getStringExtra("video"), JsonObject.class);
        // The intent carries the video as JSON, and the cued id must be the one at the end of its
        // link; for example, a link ending in watch?v=abc must cue abc.
        assertEquals("https://www.youtube.com/watch?v=" + videoId, video.get("link").getAsString());
        assertEquals(video.get("title").getAsString(),
                ((TextView) activity.findViewById(R.id.text_video_title)).getText().toString());
    }

    @Test
    public void withoutYouTubeTheSnackbarOffersItsStorePage() throws Exception {
        // YouTube is not installed here, so the player shows the youtube_alert snackbar instead of
        // cueing.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, tapFirstVideo()).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.findText(screen, app.getString(R.string.youtube_alert)) != null);

        // Tapping the download action must open the YouTube app's page in the market.
        AppDriver.findText(screen, app.getString(R.string.youtube_alert_download)).performClick();
        assertEquals("market://details?id=com.google.android.youtube",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheAppAndTheVideo() throws Exception {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, tapFirstVideo()).setup().get();
        String title = ((TextView) activity.findViewById(R.id.text_video_title)).getText().toString();

        activity.findViewById(R.id.button_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The test uses startsWith because the video id follows watch?v= and is not known here.
        // The text has two lines: the app name with its store link, then the title with its
        // YouTube link.
        assertTrue(text.startsWith(app.getString(R.string.app_name)
                + " - https://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n"
                + title + " - https://www.youtube.com/watch?v="));
    }

    @Test
    public void backAndHomeLeaveFullscreenFirstThenClose() throws Exception {
        AppDriver.installYouTube(app);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, tapFirstVideo()).setup().get();
        AppDriver.waitUntil(() -> player(activity).getCuedVideoId() != null);

        // Back must only leave fullscreen while the player is fullscreen; the activity keeps
        // running.
        player(activity).setFullscreen(true);
        activity.onBackPressed();
        assertFalse(player(activity).isFullscreen());
        assertFalse(activity.isFinishing());
        // Home behaves like back while the player is fullscreen.
        player(activity).setFullscreen(true);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(player(activity).isFullscreen());
        assertFalse(activity.isFinishing());

        // Once the player is no longer fullscreen, home closes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
