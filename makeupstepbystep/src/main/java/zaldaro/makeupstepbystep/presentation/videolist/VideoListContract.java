/*
 * Pairs the video list screen's presenter with its view. The presenter loads a Configuration, and
 * getVideoList then needs that configuration as its argument. The view receives the configuration
 * together with the videos, or with an error, so it can apply the remote flags. Its methods cover
 * the list, the rating prompts, banner and interstitial ads, the privacy policy and opening a
 * video or a store page.
 */
package zaldaro.makeupstepbystep.presentation.videolist;

import com.google.android.gms.ads.AdListener;

import java.util.List;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.util.BasePresenter;
import zaldaro.makeupstepbystep.util.BaseView;

public class VideoListContract {

    interface Presenter extends BasePresenter {

        void getVideoList(Configuration configuration);

        void getConfiguration();
    }

    interface View extends BaseView<Presenter> {

        void showErrorUi(Configuration configuration);

        void updateViewInformation(Configuration configuration, List<Video> videoList);

        void showRateAppUI();

        void showRateDialog();

        void loadInterstitialAd();

        void updateFragmentView();

        void hideLoadingImage();

        void showVideoList();

        void showVideoPlayerUi(Video video);

        void showInterstitialAd(AdListener adListener);

        void onInformationLoaded();

        void loadBannerAd();

        void showBannerAd();

        void showPrivacyPolicy();

        void showPrivacyPolicyDialog();

        void showGooglePlayApp(Video video);

        void onBackPressed();
    }
}
