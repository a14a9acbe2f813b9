/*
 * Fetches the configuration keyed by app name and then, whatever that outcome, the video list
 * keyed by category, each through UseCaseHandler. Both results are handed to the view. A failed
 * configuration fetch falls back to a new default Configuration, so the list is still requested. A
 * failed list fetch shows the view's retry UI, which calls getVideoList again with the same
 * configuration.
 */
package zaldaro.makeupstepbystep.presentation.videolist;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.domain.usecases.GetConfiguration;
import zaldaro.makeupstepbystep.domain.usecases.GetVideoList;
import zaldaro.makeupstepbystep.util.usecase.UseCase;
import zaldaro.makeupstepbystep.util.usecase.UseCaseHandler;

/**
 * Loads the configuration, then the video list, and drives the list view; the list view is told
 * its presenter from the constructor.
 */
public class VideoListPresenter implements VideoListContract.Presenter {

    private final GetVideoList mGetVideoList;
    private final GetConfiguration mGetConfiguration;
    private final VideoListContract.View mVideoListView;
    private final UseCaseHandler mUseCaseHandler;
    private final String mAppName;
    private final String mAppCategory;

    public VideoListPresenter(@NonNull UseCaseHandler useCaseHandler,
            @NonNull VideoListContract.View videoListView,
            @NonNull GetConfiguration getConfiguration,
            @NonNull GetVideoList getVideoList,
                              @NonNull String appName,
                              @NonNull String appCategory) {
        // Each null argument throws a NullPointerException here, at construction, instead of later
        // during a request.
        mUseCaseHandler = $Gson$Preconditions.checkNotNull(useCaseHandler);
        mVideoListView = $Gson$Preconditions.checkNotNull(videoListView);
        mGetConfiguration = $Gson$Preconditions.checkNotNull(getConfiguration);
        mGetVideoList = $Gson$Preconditions.checkNotNull(getVideoList);
        mAppName = $Gson$Preconditions.checkNotNull(appName);
        mAppCategory = $Gson$Preconditions.checkNotNull(appCategory);

        // This runs last, once every field is set, because the view calls start from onResume
        // through this reference.
        mVideoListView.setPresenter(this);
    }

    @Override
    public void start() {
        getConfiguration();
        // The ad is requested whatever the configuration turns out to be; the configuration only
        // decides later whether it is shown.
        mVideoListView.loadInterstitialAd();
    }

    @Override
    public void getConfiguration() {
        GetConfiguration.RequestValues requestValues
                = new GetConfiguration.RequestValues(mAppName);
        mUseCaseHandler.execute(mGetConfiguration, requestValues,
                new UseCase.UseCaseCallback<GetConfiguration.ResponseValue>() {
                    @Override
                    public void onSuccess(GetConfiguration.ResponseValue response) {
                        getVideoList(response.getConfiguration());
                    }

                    @Override public void onError(DataSource.NetworkError error) {
                        // On error the list still loads, using the flags that a
                        // default-constructed Configuration holds.
                        getVideoList(new Configuration());
                    }
                });
    }

    @Override
    public void getVideoList(final Configuration configuration) {
        GetVideoList.RequestValues requestValues
                = new GetVideoList.RequestValues(mAppCategory);

        mUseCaseHandler.execute(mGetVideoList, requestValues,
                new UseCase.UseCaseCallback<GetVideoList.ResponseValue>() {
                    @Override public void onSuccess(GetVideoList.ResponseValue response) {
                        // The view stores the configuration and videos before loadBannerAd reads
                        // the banner flag. showPrivacyPolicyDialog comes last because it may go
                        // straight on to reveal the list.
                        mVideoListView.updateViewInformation(configuration, response.getVideos());
                        mVideoListView.loadBannerAd();
                        mVideoListView.showPrivacyPolicyDialog();
                    }

                    @Override public void onError(DataSource.NetworkError error) {
                        mVideoListView.showErrorUi(configuration);
                    }
                });
    }
}
