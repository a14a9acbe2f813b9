/*
 * Connects the player view to the UpdateVideo use case for a single video fixed at construction.
 * The constructor null-checks every dependency and registers itself with the view. start pushes
 * the video to the view, and the view later calls updateVideo with an action string, which runs
 * UpdateVideo through the use case handler for this video's id. The outcome of that call is not
 * passed back to the view.
 */
package talsatix.oldiesmusicplayer.presentation.videoplayer;

import android.support.annotation.NonNull;

import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.domain.usecases.UpdateVideo;
import talsatix.oldiesmusicplayer.util.usecase.UseCase;
import talsatix.oldiesmusicplayer.util.usecase.UseCaseHandler;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class VideoPlayerPresenter implements VideoPlayerContract.Presenter{

    @NonNull
    private final UseCaseHandler mUseCaseHandler;
    @NonNull
    private final VideoPlayerContract.View mVideoPlayerView;
    @NonNull
    private final UpdateVideo mUpdateVideo;
    @NonNull
    private final Video mCurrentVideo;

    public VideoPlayerPresenter(@NonNull UseCaseHandler useCaseHandler,
                                @NonNull VideoPlayerContract.View videoPlayerView,
                                @NonNull UpdateVideo updateVideo,
                                @NonNull Video currentVideo) {
        mUseCaseHandler = checkNotNull(useCaseHandler);
        mVideoPlayerView = checkNotNull(videoPlayerView);
        mUpdateVideo = checkNotNull(updateVideo);
        mCurrentVideo = checkNotNull(currentVideo);

        // Registering here means building the presenter is enough to wire the view; the activity
        // does not keep the presenter.
        mVideoPlayerView.setPresenter(this);
    }

    @Override
    public void start() {
        // Run on the view's first resume, giving it the video that the title and playback depend
        // on.
        mVideoPlayerView.setVideo(mCurrentVideo);
    }

    @Override
    public void updateVideo(String action) {
        UpdateVideo.RequestValues requestValues = new UpdateVideo.RequestValues(
                mCurrentVideo.getId(), action);

        // Both callbacks are empty, so success and network errors change nothing on screen.
        mUseCaseHandler.execute(mUpdateVideo, requestValues,
                new UseCase.UseCaseCallback<UpdateVideo.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateVideo.ResponseValue response) {
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                    }
                });
    }
}
