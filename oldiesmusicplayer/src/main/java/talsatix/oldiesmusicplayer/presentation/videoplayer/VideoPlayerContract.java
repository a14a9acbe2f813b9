/*
 * Defines the two sides of the video player screen: the view the presenter drives and the
 * presenter the view reports to.
 */
package talsatix.oldiesmusicplayer.presentation.videoplayer;

import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.util.BasePresenter;
import talsatix.oldiesmusicplayer.util.BaseView;

public class VideoPlayerContract {

    interface View extends BaseView<Presenter> {
        void setVideo(Video video);
        void playVideo();
        void backPressed();
        void showErrorUi();
        void shareVideo();
        void showGooglePlayApp();
        void showVideoListUi();
    }

    interface Presenter extends BasePresenter {
        /**
         * The action string is passed unchanged into the UpdateVideo request for the current
         * video.
         */
        void updateVideo(String action);
    }
}
