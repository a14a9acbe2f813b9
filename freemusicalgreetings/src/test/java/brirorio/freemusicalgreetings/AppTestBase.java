/*
 * Gives each Robolectric test a fresh app. Before each test, the app's singletons, including
 * UseCaseHandler and Picasso, are passed to AppDriver.resetSingletons; after it, any server the
 * test started is stopped. Helpers find this app's configuration and category inside the server's
 * JSON data using resource strings. showList drives a launch until the video list is visible.
 */
package brirorio.freemusicalgreetings;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

import apptest.AppDriver;
import brirorio.freemusicalgreetings.domain.repository.ConfigurationRepository;
import brirorio.freemusicalgreetings.domain.repository.VideoRepository;
import brirorio.freemusicalgreetings.domain.repository.remote.RemoteDataSource;
import brirorio.freemusicalgreetings.domain.repository.remote.requestor.RequestorClient;
import brirorio.freemusicalgreetings.presentation.videolist.VideoListActivity;
import brirorio.freemusicalgreetings.util.usecase.UseCaseHandler;
import videoapi.VideoApiServer;

/**
 * Each test starts the app afresh, against the stand-in server with the data that it needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    /**
     * Stays null unless the test calls startServer, which is why stopServer checks it.
     */
    protected VideoApiServer server;

    @Before
    public void startAfresh() throws Exception {
        AppDriver.resetSingletons(AppPreferences.class, ConfigurationRepository.class,
                VideoRepository.class, RemoteDataSource.class, RequestorClient.class,
                UseCaseHandler.class, Picasso.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The edit callback receives the server's JSON data, so a test can change configuration or
     * videos before the app asks for them; the address is the api_url string resource.
     */
    protected void startServer(Consumer<JsonObject> edit) throws Exception {
        server = AppDriver.startServer(app.getString(R.string.api_url), edit);
    }

    /**
     * The object under apps keyed by the api_app_number resource; tests add properties to it, or
     * remove it to exercise the defaults.
     */
    protected JsonObject config(JsonObject data) {
        return data.getAsJsonObject("apps").getAsJsonObject(app.getString(R.string.api_app_number));
    }

    protected String category() {
        return app.getString(R.string.api_category);
    }

    protected JsonArray videos(JsonObject data) {
        return data.getAsJsonObject("categories").getAsJsonArray(category());
    }

    /**
     * A later launch (the privacy policy agreed) against the given data, once the list shows.
     */
    protected VideoListActivity showList(Consumer<JsonObject> edit) throws Exception {
        // Marking cookies as seen makes the launch skip the privacy policy dialog, so the list can
        // show without any tap.
        AppPreferences.getInstance(app).setCookiesSeen();
        startServer(edit);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        AppDriver.waitUntil(() -> list(activity).getVisibility() == View.VISIBLE);
        return activity;
    }

    protected static RecyclerView list(VideoListActivity activity) {
        return activity.findViewById(R.id.recycler_video_list);
    }

    protected static List<String> titles(VideoListActivity activity) {
        return AppDriver.titles(list(activity), R.id.text_video_title);
    }
}
