/*
 * Exercises RemoteDataSource against the test server and with no server, and checks that
 * UseCaseHandler runs a use case off the main thread and answers on it. Each request gets its own
 * Answer, which records whatever the callback delivers, and every request is sent before any
 * answer is awaited. The expected mapping is a value for a known app, category or video; NO_VIDEOS
 * for an empty category; GENERIC for an unknown app, category or video; and NO_CONNECTION when no
 * server runs.
 */
package alrito.aprenderacantar.domain.repository.remote;

import android.os.Looper;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.util.List;

import apptest.AppDriver;
import alrito.aprenderacantar.AppTestBase;
import alrito.aprenderacantar.R;
import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.repository.DataSource.NetworkError;
import alrito.aprenderacantar.domain.repository.VideoRepository;
import alrito.aprenderacantar.domain.usecases.GetVideoList;
import alrito.aprenderacantar.util.usecase.UseCase;
import alrito.aprenderacantar.util.usecase.UseCaseHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemoteDataSourceTest extends AppTestBase {

    /**
     * What a call answered: its success value, or its NetworkError.
     */
    private static class Answer implements DataSource.Callback<Object, NetworkError> {
        /**
         * Holds either the success value or the NetworkError; null means no answer has arrived
         * yet, which is what await polls for.
         */
        Object value;

        @Override
        public void onSuccess(Object response) {
            value = response;
        }

        @Override
        public void onError(NetworkError error) {
            value = error;
        }

        /**
         * Blocks through AppDriver.waitUntil until either callback has set a value, then returns
         * it for the caller to cast to the type it expects.
         */
        Object await() throws InterruptedException {
            AppDriver.waitUntil(() -> value != null);
            return value;
        }
    }

    @Test
    public void answersMapToValuesOrNetworkErrors() throws Exception {
        // A one-element array, because the lambda cannot assign a local variable; it carries the
        // first served video's id out of the server data.
        String[] videoId = new String[1];
        startServer(data -> {
            // Adds an "empty" category with no videos, which the source must report as NO_VIDEOS
            // rather than as an empty list.
            data.getAsJsonObject("categories").add("empty", new JsonArray());
            // A distinctive value that the parsed configuration must carry back, proving it came
            // from the server data.
            config(data).addProperty("listAdViews", 5);
            videoId[0] = videos(data).get(0).getAsJsonObject().get("id").getAsString();
        });
        RemoteDataSource source = RemoteDataSource.getInstance();
        Answer configuration = new Answer(), unknownApp = new Answer(), videos = new Answer(),
                noVideos = new Answer(), unknownCategory = new Answer(), view = new Answer(),
                unknownVideo = new Answer();

        // All seven requests are sent before any await, so each Answer is checked on its own once
        // its callback has fired.
        source.getConfiguration(app.getString(R.string.api_app_number), configuration);
        // Requests that the server data cannot match must fail with GENERIC, not NO_CONNECTION.
        source.getConfiguration("0", unknownApp);
        source.getVideoList(category(), videos);
        source.getVideoList("empty", noVideos);
        source.getVideoList("unknown", unknownCategory);
        source.updateVideo(videoId[0], "view", view);
        source.updateVideo("unknown", "view", unknownVideo);

        assertEquals(5, ((Configuration) configuration.await()).getListAdCount());
        assertEquals(NetworkError.GENERIC, unknownApp.await());
        assertFalse(((List<?>) videos.await()).isEmpty());
        assertEquals(NetworkError.NO_VIDEOS, noVideos.await());
        assertEquals(NetworkError.GENERIC, unknownCategory.await());
        // The view update's success value is not inspected; instead, the server's count for that
        // video and action must be exactly 1.
        view.await();
        assertEquals(1, server.count(videoId[0], "view"));
        assertEquals(NetworkError.GENERIC, unknownVideo.await());
    }

    @Test
    public void withoutTheServerEveryCallIsNoConnection() throws Exception {
        // No startServer call is made here, so every request is expected to fail with
        // NO_CONNECTION.
        RemoteDataSource source = RemoteDataSource.getInstance();
        Answer configuration = new Answer(), videos = new Answer(), view = new Answer();

        source.getConfiguration(app.getString(R.string.api_app_number), configuration);
        source.getVideoList(category(), videos);
        source.updateVideo("any", "view", view);

        assertEquals(NetworkError.NO_CONNECTION, configuration.await());
        assertEquals(NetworkError.NO_CONNECTION, videos.await());
        assertEquals(NetworkError.NO_CONNECTION, view.await());
    }

    @Test
    public void useCasesRunOffTheMainThreadAndAnswerOnIt() throws Exception {
        startServer(data -> { });
        Thread[] answeredOn = new Thread[1];
        List<?>[] videos = new List<?>[1];
        // The subclass asserts that the use-case body runs on a thread other than the main
        // looper's, then does the normal work.
        GetVideoList getVideoList = new GetVideoList(VideoRepository.getInstance(RemoteDataSource.getInstance())) {
            @Override
            protected void executeUseCase(RequestValues values) {
                assertFalse(Looper.getMainLooper().isCurrentThread());
                super.executeUseCase(values);
            }
        };

        UseCaseHandler.getInstance().execute(getVideoList, new GetVideoList.RequestValues(category()),
                new UseCase.UseCaseCallback<GetVideoList.ResponseValue>() {
                    @Override
                    public void onSuccess(GetVideoList.ResponseValue response) {
                        answeredOn[0] = Thread.currentThread();
                        videos[0] = response.getVideos();
                    }

                    @Override
                    public void onError(NetworkError error) {
                    }
                });
        // Waits on the main thread until the success callback has stored the thread it ran on.
        AppDriver.waitUntil(() -> answeredOn[0] != null);

        // The test itself runs on the main looper, so equality with the current thread shows the
        // answer was delivered back to that thread.
        assertTrue(Looper.getMainLooper().isCurrentThread());
        assertEquals(Thread.currentThread(), answeredOn[0]);
        assertTrue(((Video) videos[0].get(0)).isVideo());
    }
}
