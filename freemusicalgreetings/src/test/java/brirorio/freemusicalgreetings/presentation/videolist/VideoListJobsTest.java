/*
 * Drives VideoListActivity end to end with Robolectric, against server data edited per test. It
 * covers the privacy dialog on first launch and the list with its cross-promotion entry first. It
 * also covers retry after an empty category, taps on entries, the rate dialog and list ads counted
 * by returns from the player, and the exit ad on back. Interstitial counts are read before each
 * action and compared afterwards, so only ads shown by that action are counted.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import apptest.AppDriver;
import brirorio.freemusicalgreetings.AppPreferences;
import brirorio.freemusicalgreetings.AppTestBase;
import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.presentation.videoplayer.VideoPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoListJobsTest extends AppTestBase {

    /**
     * This category's video titles as the server sends them, filled by promote for comparison with
     * the list shown.
     */
    private final List<String> mVideoTitles = new ArrayList<>();

    /**
     * Runs inside the server edit callback. It records the titles and lets AppDriver.promote set
     * up the promoted app, which the tests expect first in the list as "Promoted app".
     */
    private void promote(JsonObject data) {
        mVideoTitles.clear();
        videos(data).forEach(video -> mVideoTitles.add(video.getAsJsonObject().get("title").getAsString()));
        AppDriver.promote(config(data));
    }

    @Test
    public void firstLaunchAsksForThePrivacyPolicyThenShowsTheList() throws Exception {
        startServer(data -> {
            promote(data);
            config(data).addProperty("showSplashAd", true);
            config(data).addProperty("showBannerAd", true);
        });
        // Read before launch, so the later check counts only the ad shown after agreeing.
        int shownAds = InterstitialAd.getShownAds();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app bar stays hidden while the dialog waits for an answer.
        assertEquals(View.GONE, activity.findViewById(R.id.appBarLayout).getVisibility());

        // View more opens the privacy policy URL without dismissing the dialog, so agree can still
        // be tapped afterwards.
        dialog.findViewById(R.id.button_view_more).performClick();
        assertEquals(app.getString(R.string.privacy_policy_url),
                shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.button_agree).performClick();
        AppDriver.waitUntil(() -> list(activity).getVisibility() == View.VISIBLE);

        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.getInstance(app).getCookiesSeen());
        assertEquals(shownAds + 1, InterstitialAd.getShownAds());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appBarLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_banner).getVisibility());
        // The promoted entry comes first. The videos after it are compared as a set because their
        // order is not checked, and the size check adds one for the promoted entry.
        assertEquals("Promoted app", titles(activity).get(0));
        assertEquals(new HashSet<>(mVideoTitles), new HashSet<>(titles(activity).subList(1, titles(activity).size())));
        assertEquals(mVideoTitles.size() + 1, titles(activity).size());
    }

    @Test
    public void laterLaunchesSkipThePrivacyDialogAndThumbnailsThatFailShowTheDefault() throws Exception {
        // showList marks the policy as seen, so no dialog is created; with showBannerAd false, the
        // banner is hidden.
        VideoListActivity activity = showList(data -> config(data).addProperty("showBannerAd", false));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.view_banner).getVisibility());
        // The first row's thumbnail must end up as the default_thumb drawable once its loading
        // fails.
        ImageView thumbnail = list(activity).getChildAt(0).findViewById(R.id.image_video_thumbnail);
        AppDriver.waitUntil(() -> thumbnail.getDrawable() != null
                && shadowOf(thumbnail.getDrawable()).getCreatedFromResId() == R.drawable.default_thumb);
    }

    @Test
    public void withoutConfigurationTheDefaultsApply() throws Exception {
        VideoListActivity activity = showList(data -> {
            promote(data);
            // Removing this app's entry under apps makes the configuration request fail. The
            // defaults then apply: no promoted entry, so the sizes match exactly, and a visible
            // banner.
            data.getAsJsonObject("apps").remove(app.getString(R.string.api_app_number));
        });

        assertEquals(mVideoTitles.size(), titles(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_banner).getVisibility());
    }

    @Test
    public void withoutVideosTheSnackbarTriesAgain() throws Exception {
        AppPreferences.getInstance(app).setCookiesSeen();
        startServer(data -> {
            promote(data);
            // An empty category makes the list request answer NO_VIDEOS, which brings up the
            // videos_alert snackbar.
            data.getAsJsonObject("categories").add(category(), new JsonArray());
        });
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.findText(screen, app.getString(R.string.videos_alert)) != null);

        // The server is restarted with the category's videos before try again is tapped, so the
        // retry loads a full list with the promoted entry on top.
        server.stop();
        startServer(this::promote);
        AppDriver.findText(screen, app.getString(R.string.videos_alert_try_again)).performClick();
        AppDriver.waitUntil(() -> list(activity).getVisibility() == View.VISIBLE);
        assertEquals(mVideoTitles.size() + 1, titles(activity).size());
    }

    @Test
    public void aTapOpensThePlayerOrThePromotedApp() throws Exception {
        VideoListActivity activity = showList(this::promote);

        // Row 0 is the promoted app, whose store link is opened with a referrer naming the list.
        list(activity).getChildAt(0).performClick();
        assertEquals("market://details?id=promoted.app&referrer=utm_source%3Dlist",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Row 1 starts VideoPlayerActivity for a result, passing the row's video as JSON in the
        // video extra.
        list(activity).getChildAt(1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(titles(activity).get(1), new Gson().fromJson(player.getStringExtra("video"),
                JsonObject.class).get("title").getAsString());
    }

    @Test
    public void offlineAFailedReloadAfterTheSplashAdKeepsTheListAndBackClosesAtOnce() throws Exception {
        startServer(data -> {
            promote(data);
            config(data).addProperty("showSplashAd", true);
            config(data).addProperty("showExitAd", true);
        });
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The network is removed only after the dialog appears, so what runs after agreeing,
        // including the reload after the splash ad, finds no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_agree).performClick();
        // Advances the main looper's clock by five seconds so work delayed after agreeing gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(mVideoTitles.size() + 1, titles(activity).size());
        // Even with showExitAd true, back finishes at once in this offline state.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call counts as one return from the player in the cadence checks below.
     */
    private static void returnFromPlayer(VideoListActivity activity) {
        AppDriver.returnFromPlayer(activity, list(activity));
    }

    @Test
    public void theRateDialogComesAtTheConfiguredReturnAndListAdsAtTheirCadence() throws Exception {
        VideoListActivity activity = showList(data -> {
            config(data).addProperty("showAppirater", true);
            config(data).addProperty("appiraterViews", 3);
            config(data).addProperty("showListAd", true);
            config(data).addProperty("listAdViews", 2);
        });
        int shownAds = InterstitialAd.getShownAds();

        // With listAdViews 2, the second return shows one list ad; with appiraterViews 3, no rate
        // dialog appears before the third return.
        returnFromPlayer(activity);
        returnFromPlayer(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(shownAds + 1, InterstitialAd.getShownAds());

        returnFromPlayer(activity);
        // The third return shows the rate dialog; rating records it as done, opens this app's
        // store page and dismisses the dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.button_rate).performClick();
        assertFalse(rate.isShowing());
        assertTrue(AppPreferences.getInstance(app).getRateDone());
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The fourth return, the next multiple of listAdViews, shows the second list ad.
        returnFromPlayer(activity);
        assertEquals(shownAds + 2, InterstitialAd.getShownAds());
    }

    @Test
    public void notNowClosesTheRateDialogAndARatedAppIsNotAskedAgain() throws Exception {
        VideoListActivity activity = showList(data -> {
            config(data).addProperty("showAppirater", true);
            // With appiraterViews 1, the first return asks, and with list ads off, only the dialog
            // is in play.
            config(data).addProperty("appiraterViews", 1);
            config(data).addProperty("showListAd", false);
        });
        returnFromPlayer(activity);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Not now only dismisses the dialog and leaves rate-done unset.
        rate.findViewById(R.id.button_not_now).performClick();
        assertFalse(rate.isShowing());
        assertFalse(AppPreferences.getInstance(app).getRateDone());

        // Once rating is recorded as done, a fresh activity must not show the dialog on a return.
        AppPreferences.getInstance(app).setRateDone();
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        AppDriver.waitUntil(() -> list(again).getVisibility() == View.VISIBLE);
        // Clears the earlier dialog so that getLatestDialog can only find one shown after this
        // point.
        ShadowDialog.reset();
        returnFromPlayer(again);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitAdBeforeClosing() throws Exception {
        VideoListActivity activity = showList(data -> {
            config(data).addProperty("showSplashAd", false);
            config(data).addProperty("showExitAd", true);
        });
        int shownAds = InterstitialAd.getShownAds();

        // Back first shows the exit ad and leaves the activity running. It finishes only after
        // 1200 ms more of main-looper time, so the finish is delayed after the ad.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownAds + 1, InterstitialAd.getShownAds());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutExitAdClosesAtOnce() throws Exception {
        // With showExitAd false, back finishes without any delay.
        VideoListActivity activity = showList(data -> config(data).addProperty("showExitAd", false));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
