/*
 * Groups the two interfaces that the video list screen's view and presenter implement, so each
 * side depends only on the other's interface. The view covers list display, loading and error
 * states, rating and privacy dialogs, store links, and banner and interstitial ads; the presenter
 * loads the configuration and then the videos.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import com.google.android.gms.ads.AdListener;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.util.BasePresenter;
import brirorio.freemusicalgreetings.util.BaseView;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public class VideoListContract {

    interface View extends BaseView<Presenter> {

        void updateViewInformation(Configuration configuration, List<Video> videos);

        void updateFragmentView();

        void onInformationLoaded();

        void onBackPressed();

        void showVideoList();

        void showErrorUi(Configuration configuration);

        void hideLoadingImage();

        void showVideoPlayerUi(Video video);

        void showRateAppUI();

        void showRateDialog();

        void showPrivacyPolicy();

        void showPrivacyPolicyDialog();

        void showGooglePlayApp(Video video);

        void loadBannerAd();

        void loadInterstitialAd();

        void showBannerAd();

        void showInterstitialAd(AdListener adListener);
    }

    interface Presenter extends BasePresenter {

        void getConfiguration();

        /**
         * Takes a Configuration, so the configuration must be obtained before the video list can
         * be requested.
         */
        void getVideoList(Configuration configuration);

    }
}
