/*
 * Holds the one Video being played, gives it to the view when start runs, and reports actions on
 * it through the UpdateVideo use case. The view calls start from its first onResume and
 * updateVideo when a video is cued. The fragment reports a view only once setVideo has given it a
 * video.
 */
package zaldaro.makeupstepbystep.presentation.videoplayer;

import android.support.annotation.NonNull;

import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.domain.usecases.UpdateVideo;
import zaldaro.makeupstepbystep.util.usecase.UseCase;
import zaldaro.makeupstepbystep.util.usecase.UseCaseHandler;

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

        // Called last, with all fields set, so the view can call back at once.
        mVideoPlayerView.setPresenter(this);
    }

    @Override
    public void start() {
        mVideoPlayerView.setVideo(mCurrentVideo);
    }

    @Override
    public void updateVideo(String action) {
        // The action is sent against the video's id, not the whole Video.
        UpdateVideo.RequestValues requestValues = new UpdateVideo.RequestValues(
                mCurrentVideo.getId(), action);

        mUseCaseHandler.execute(mUpdateVideo, requestValues,
                new UseCase.UseCaseCallback<UpdateVideo.ResponseValue>() {
                    // Both outcomes are ignored, so a failed update is neither shown nor retried.
                    @Override
                    public void onSuccess(UpdateVideo.ResponseValue response) {
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                    }
                });
    }
}
