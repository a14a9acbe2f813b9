/*
 * Shows the video list in a single-column grid and times ads and prompts around it, based on a
 * Configuration from the presenter. On the first resume the presenter is started. It delivers the
 * configuration and a shuffled list through updateViewInformation, then asks for the banner and
 * the privacy dialog. Consent, given now or earlier, leads to onInformationLoaded, which either
 * shows the splash interstitial or reveals the list at once. One InterstitialAd is shared by the
 * splash, post-video and exit flows, and each flow swaps in its own listener before showing.
 * Returns from the player are counted to decide when the rate prompt or a post-video ad appears.
 */
package talsatix.oldiesmusicplayer.presentation.videolist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.AppPreferences;
import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.presentation.videoplayer.VideoPlayerActivity;
import talsatix.oldiesmusicplayer.util.BaseActivity;
import talsatix.oldiesmusicplayer.util.widget.PrivacyPolicyDialog;
import talsatix.oldiesmusicplayer.util.widget.RateUsDialog;

import java.util.Collections;
import java.util.List;

public class VideoListFragment extends Fragment implements VideoListContract.View {

    /**
     * Set only through setPresenter, which the presenter's constructor calls; onResume
     * dereferences it.
     */
    private VideoListContract.Presenter mPresenter;

    private CoordinatorLayout mCoordinatorView;
    private ImageView mLoadingImage;
    private ProgressBar mLoadingProgress;
    private RecyclerView mRecyclerVideoList;
    private AdView mBannerAdView;
    private InterstitialAd mInterstitialAd;

    private Configuration mConfiguration;

    /**
     * True only while a splash ad is pending or showing; it tells mLoadingAdListener whether load
     * events should reveal the list.
     */
    private boolean mShouldShowSplashAd = false;
    /**
     * Limits presenter.start to the first resume of this fragment instance, so coming back from
     * the player does not reload everything.
     */
    private boolean mIsFirstTime = true;
    private List<Video> mVideos;
    /**
     * Counts every result returned to onActivityResult and is never reset; it drives the
     * rate-dialog and post-video-ad thresholds.
     */
    private int mVideoCounter = 0;

    /**
     * Items flagged as videos open the in-app player; any other item is treated as an external
     * link and opened with a view intent.
     */
    VideoItemListener mItemListener = new VideoItemListener() {
        @Override
        public void onVideoClick(Video video) {
            if (video.isVideo()) {
                showVideoPlayerUi(video);
            } else {
                showGooglePlayApp(video);
            }
        }
    };

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    /**
     * The guard and the reset together ensure start runs once, after the views from onCreateView
     * exist.
     */
    @Override public void onResume() {
        super.onResume();
        if (mIsFirstTime){
            mPresenter.start();
            mIsFirstTime = false;
        }
    }

    @Override public void setPresenter(@NonNull VideoListContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so a missing presenter fails here rather than
        // later in onResume.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list_fragment, container, false);
        mCoordinatorView = view.findViewById(R.id.layout_coordinator);
        mLoadingImage = view.findViewById(R.id.image_loading);
        mLoadingProgress = view.findViewById(R.id.progress_loading);
        mBannerAdView = view.findViewById(R.id.view_banner);
        // The ad object is only created here; loadInterstitialAd later sets its unit id and
        // requests content.
        mInterstitialAd = new InterstitialAd(getActivity());

        mRecyclerVideoList  = view.findViewById(R.id.recycler_video_list);
        mRecyclerVideoList.setHasFixedSize(true);
        // A span count of 1 lays items out as a single vertical column.
        mRecyclerVideoList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerVideoList.addItemDecoration(new VideoListDecorator(getActivity()));

        return view;
    }

    @Override
    public void updateViewInformation(Configuration configuration, List<Video> videos) {
        mConfiguration = configuration;
        mVideos = videos;
        // The list is shuffled in place, so the presenter's list is reordered as well; the
        // promotion item is inserted later and is not shuffled.
        Collections.shuffle(mVideos);
    }

    @Override
    public void showPrivacyPolicyDialog() {
        // When consent was stored earlier, the dialog is skipped and the flow goes straight to
        // onInformationLoaded.
        boolean seen= AppPreferences.getInstance(getActivity()).getCookiesSeen();
        if (!seen){
            try{
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(getActivity());
                privacyPolicyDialog.setViewMoreListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the policy page without storing consent, so the list stays hidden
                        // until the agree button is pressed.
                        showPrivacyPolicy();
                    }
                });
                privacyPolicyDialog.setAgreeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Consent is stored before continuing, so on later launches the dialog is
                        // skipped.
                        AppPreferences.getInstance(getActivity()).setCookiesSeen();
                        onInformationLoaded();
                    }
                });
                privacyPolicyDialog.show();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }else{
            onInformationLoaded();
        }
    }

    @Override
    public void showRateDialog() {
        RateUsDialog rateUsDialog = new RateUsDialog(getActivity());
        rateUsDialog.setRateListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks rating done before the store page opens, so onActivityResult's rate
                // condition stays false from then on.
                AppPreferences.getInstance(getActivity()).setRateDone();
                showRateAppUI();
            }
        });
        rateUsDialog.show();
    }

    @Override
    public void onInformationLoaded() {
        // The splash path needs a live ad object and an enabled splash flag; a null
        // mInterstitialAd (initial load failed) or a missing configuration goes straight to the
        // list.
        if (mInterstitialAd != null && mConfiguration != null && mConfiguration.isSplashAdStatus()){
            mShouldShowSplashAd = true;
            // If the ad is still loading, mLoadingAdListener.onAdLoaded shows it when it arrives,
            // because mShouldShowSplashAd is already set.
            showInterstitialAd(mLoadingAdListener);
        }else {
            updateFragmentView();
        }
    }

    @Override
    public void updateFragmentView() {
        // Reached directly, or from mLoadingAdListener after the splash closes or fails to load.
        hideLoadingImage();
        showVideoList();
        showBannerAd();
    }

    @Override
    public void hideLoadingImage() {
        mLoadingImage.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showVideoList() {
        // The activity is cast to BaseActivity, so the host must extend it.
        if (getActivity() != null && this.isAdded()){
            ((BaseActivity) getActivity()).showToolbar();
        }
        if (mConfiguration != null){
            Video promotionVideo = mConfiguration.getCrossPromotionApp();
            if (promotionVideo != null  && mVideos != null){
                // Inserted after the shuffle, so the promotion item always sits at position 0.
                mVideos.add(0, promotionVideo);
            }
        }
        VideoListAdapter videoListAdapter = new VideoListAdapter(getActivity(), mItemListener, mVideos);
        if (mRecyclerVideoList != null){
            mRecyclerVideoList.setAdapter(videoListAdapter);
            mRecyclerVideoList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadBannerAd() {
        if (mBannerAdView != null && mConfiguration != null && mConfiguration.isBannerAdStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mBannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void loadInterstitialAd() {
        if (mInterstitialAd != null){
            // On failure of this first load the field is nulled, which disables the splash, exit
            // and post-video paths that check for null; once another listener replaces this one,
            // later failures no longer clear it.
            mInterstitialAd.setAdUnitId(getString(R.string.id_admob_interstitial));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd = null;
                }
            });
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showBannerAd() {
        // Visibility follows the same flag that loadBannerAd checked, so a banner that was never
        // requested stays hidden.
        if (mBannerAdView != null && mConfiguration != null && mConfiguration.isBannerAdStatus()) {
            mBannerAdView.setVisibility(View.VISIBLE);
        }else {
            mBannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInterstitialAd(AdListener adListener) {
        // Replacing the listener redirects every later load and close event for this single ad
        // object to the caller's flow.
        mInterstitialAd.setAdListener(adListener);
        mInterstitialAd.show();
    }

    AdListener mLoadingAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (mShouldShowSplashAd){
                mInterstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Only a pending splash reveals the list; a reload that fails after it changes nothing
            // and asks for no other ad.
            if (!mShouldShowSplashAd) return;
            mShouldShowSplashAd = false;
            updateFragmentView();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        @Override
        public void onAdClosed() {
            // Clears the flag before revealing the list, so later loads on this listener do not
            // show a second splash.
            mShouldShowSplashAd = false;
            updateFragmentView();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Requests a fresh ad so one is ready for the post-video or exit flow.
            mInterstitialAd.loadAd(adRequest);
        }
    };

    /**
     * Reloads after a close or a failure, so the next post-video threshold has content to show.
     */
    AdListener mPostVideoAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    };

    AdListener mExitListener= new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // If the exit ad fails, the activity closes at once, as if no ad had been set.
            if (getActivity() != null){
                getActivity().finish();
            }
        }

        @Override
        public void onAdClosed() {
            // Closing is delayed by 1200 ms using the banner view's handler; the runnable checks
            // the activity again because it may already be gone.
            mBannerAdView.postDelayed(new Runnable() {
                @Override
                public void run() {
                if (getActivity() != null){
                    getActivity().finish();
                }
                }
            }, 1200);
        }
    };

    @Override
    public void showVideoPlayerUi(Video video) {
        Gson gson = new Gson();
        // The Video is sent to the player as a Gson JSON string under the "video" key; the
        // player's result comes back to onActivityResult.
        String videoJson = gson.toJson(video);
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("video", videoJson);
        startActivityForResult(intent, 200);
    }

    @Override
    public void showGooglePlayApp( Video video) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoLink()));
        startActivity(intent);
    }

    @Override
    public void showRateAppUI() {
        // rate_url is a format string whose placeholder receives this app's package name.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(getString(R.string.rate_url),
                        getActivity().getPackageName()))));
    }

    @Override
    public void showErrorUi(final Configuration configuration) {
        if (getActivity() != null && this.isAdded()) {
            Snackbar snackbar = Snackbar.make(mCoordinatorView, R.string.videos_alert,
                    Snackbar.LENGTH_INDEFINITE).setDuration(Snackbar.LENGTH_INDEFINITE).setAction(
                    R.string.videos_alert_try_again, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // Retrying reuses the configuration already obtained, so only the
                            // video list is fetched again.
                            mPresenter.getVideoList(configuration);
                        }
                    });
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_button));
            snackbar.show();
        }
    }

    @Override
    public void showPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.privacy_policy_url)));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The exit ad is shown only if it has already loaded and the exit flag is on; otherwise
        // the activity finishes without delay.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && mConfiguration != null
                && mConfiguration.isExitAdStatus()) {
            showInterstitialAd(mExitListener);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result counts, whatever the request code.
        mVideoCounter++;
        // The rate prompt fires only when the counter exactly equals the threshold and rating has
        // not been done; e.g. with a rate count of 3 and an ad count of 2, return 2 shows an ad,
        // return 3 shows the dialog, return 4 shows an ad.
        if (mConfiguration != null && mConfiguration.isListRateStatus() && mConfiguration.getListRateCount() == mVideoCounter && !AppPreferences.getInstance(getActivity()).getRateDone()) {
            showRateDialog();
        } else if (mInterstitialAd != null && mConfiguration != null && mConfiguration.isListAdStatus() && mVideoCounter % mConfiguration.getListAdCount() == 0) {
            showInterstitialAd(mPostVideoAdListener);
        }
    }

    public interface VideoItemListener {
        void onVideoClick(Video video);
    }
}
