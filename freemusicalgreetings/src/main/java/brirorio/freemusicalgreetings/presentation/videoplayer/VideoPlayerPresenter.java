/*
 * Holds one video and connects the player view to the UpdateVideo use case. The constructor checks
 * that every dependency is non-null and then registers itself with the view, which can then call
 * start and updateVideo. start hands the stored video to the view. updateVideo sends the video's
 * id and the given action through the use case handler and ignores both outcomes.
 */
package brirorio.freemusicalgreetings.presentation.videoplayer;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.domain.repository.DataSource;
import brirorio.freemusicalgreetings.domain.usecases.UpdateVideo;
import brirorio.freemusicalgreetings.util.usecase.UseCase;
import brirorio.freemusicalgreetings.util.usecase.UseCaseHandler;

public class VideoPlayerPresenter implements VideoPlayerContract.Presenter {

    private final UseCaseHandler mUseCaseHandler;
    private final VideoPlayerContract.View mVideoPlayerView;

    private final UpdateVideo mUpdateVideo;

    private final Video mCurrentVideo;


    public VideoPlayerPresenter(@NonNull UseCaseHandler useCaseHandler,
                                @NonNull VideoPlayerContract.View videoPlayerView,
                                @NonNull UpdateVideo updateVideo,
                                @NonNull Video currentVideo) {
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoPlayerView = $Gson$Preconditions.checkNotNull(videoPlayerView);
        mUpdateVideo = $Gson$Preconditions.checkNotNull(updateVideo);
        mCurrentVideo = $Gson$Preconditions.checkNotNull(currentVideo);
        // Registration comes last, so the view only gets a presenter whose fields are all set.
        mVideoPlayerView.setPresenter(this);
    }

    @Override
    public void start() {
        mVideoPlayerView.setVideo(mCurrentVideo);
    }

    @Override
    public void updateVideo(String action) {
        // The same video id is sent on every call; only the action string differs.
        mUseCaseHandler.execute(mUpdateVideo,
                new UpdateVideo.RequestValues(mCurrentVideo.getId(),action),
                new UseCase.UseCaseCallback<UpdateVideo.ResponseValue>() {
                    // Results and network errors are discarded; the player screen shows no
                    // feedback for either.
                    @Override
                    public void onSuccess(UpdateVideo.ResponseValue response) {
                    }

                    @Override
                    public void onError(DataSource.NetworkError networkError) {
                    }
                });
    }

}
