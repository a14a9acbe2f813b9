/*
 * Presents the video list by chaining two requests on the shared UseCaseHandler. start asks for
 * the configuration of the app name, and whichever way that ends, getVideoList asks for the videos
 * of the app category. Only then does the view get the configuration and the videos together in
 * one update. Ads and the privacy policy prompt follow only a successful video load. The
 * constructor registers itself with the view, so the view can call start later.
 */
package alrito.aprenderacantar.presentation.videolist;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.domain.usecases.GetConfiguration;
import alrito.aprenderacantar.domain.usecases.GetVideoList;
import alrito.aprenderacantar.util.usecase.UseCase;
import alrito.aprenderacantar.util.usecase.UseCaseHandler;

/**
 * Presenter for the video list. It loads the configuration first, then the videos for the app
 * category, and feeds both to the view.
 */
public class VideoListPresenter implements VideoListContract.Presenter {

    private final VideoListContract.View mVideoListView;

    private final UseCaseHandler mUseCaseHandler;

    private final GetConfiguration mGetConfiguration;

    private final GetVideoList mGetVideoList;

    private final String mAppName;

    private final String mAppCategory;

    public VideoListPresenter(@NonNull UseCaseHandler useCaseHandler,
                              @NonNull VideoListContract.View videoListview,
                              @NonNull GetConfiguration getConfiguration,
                              @NonNull GetVideoList getVideoList,
                              @NonNull String appName,
                              @NonNull String appCategory) {
        // checkNotNull returns its argument, so each field is checked and assigned in one step,
        // and a null argument fails here instead of at first use.
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoListView = $Gson$Preconditions.checkNotNull(videoListview);
        mGetConfiguration = $Gson$Preconditions.checkNotNull(getConfiguration);
        mGetVideoList = $Gson$Preconditions.checkNotNull(getVideoList);
        mAppName = $Gson$Preconditions.checkNotNull(appName);
        mAppCategory = $Gson$Preconditions.checkNotNull(appCategory);
        // Registering with the view comes last, so the view only ever holds a presenter whose
        // fields are all assigned.
        mVideoListView.setPresenter(this);
    }

    @Override
    public void start() {
        getConfiguration();
        // The interstitial ad is requested right after the configuration request is queued,
        // without waiting for it, since that request runs in the background.
        mVideoListView.loadInterstitialAd();
    }

    @Override
    public void getConfiguration() {
        GetConfiguration.RequestValues requestValues = new GetConfiguration.RequestValues(mAppName);
        // The scheduler posts both callbacks to the main thread, so they may touch the view
        // directly.
        mUseCaseHandler.execute(mGetConfiguration, requestValues
                , new UseCase.UseCaseCallback<GetConfiguration.ResponseValue>() {

                    @Override
                    public void onSuccess(GetConfiguration.ResponseValue response) {
                        Configuration configuration = response.getConfiguration();
                        getVideoList(configuration);
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                        // A failed configuration fetch does not block the list: a default
                        // Configuration stands in, and the videos are still requested.
                        getVideoList(new Configuration());
                    }
                });
    }

    @Override
    public void getVideoList(Configuration configuration) {
        // The configuration is not part of the request; it is only carried through to whichever
        // callback answers.
        GetVideoList.RequestValues requestValues = new GetVideoList.RequestValues(mAppCategory);
        mUseCaseHandler.execute(mGetVideoList, requestValues
                , new UseCase.UseCaseCallback<GetVideoList.ResponseValue>() {

                    @Override
                    public void onSuccess(GetVideoList.ResponseValue response) {
                        // The view gets both results in a single call, and the ads and privacy
                        // dialog only appear after a successful load.
                        mVideoListView.updateViewInformation(configuration, response.getVideos());
                        mVideoListView.loadBannerAd();
                        mVideoListView.showPrivacyPolicyDialog();
                    }

                    @Override
                    public void onError(DataSource.NetworkError error) {
                        // On a failed video load the view still gets the configuration for its
                        // error screen, and neither the banner nor the privacy dialog is shown.
                        mVideoListView.showErrorUi(configuration);
                    }
                });
    }
}
