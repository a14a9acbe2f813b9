/*
 * Pairs the video player screen's presenter with its view. The presenter reports actions on the
 * current video through updateVideo, and the view shows, plays and shares the video and handles
 * back navigation and errors.
 */
package zaldaro.makeupstepbystep.presentation.videoplayer;

import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.util.BasePresenter;
import zaldaro.makeupstepbystep.util.BaseView;

public class VideoPlayerContract {

    interface Presenter extends BasePresenter{

        void updateVideo(String action);
    }

    interface View extends BaseView<Presenter>{

        void setVideo(Video video);

        void playVideo();

        void backPressed();

        void showErrorUi();

        void shareVideo();

        void showGooglePlayApp();

        void showVideoListUi();
    }
}
