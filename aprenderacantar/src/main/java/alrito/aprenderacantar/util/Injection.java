/*
 * Builds the objects that presenters and views depend on. The handler comes from
 * UseCaseHandler.getInstance, so every caller gets the same one, while each use case is a fresh
 * object wrapping a repository. Both repositories are built over RemoteDataSource.getInstance().
 */
package alrito.aprenderacantar.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import alrito.aprenderacantar.domain.repository.ConfigurationRepository;
import alrito.aprenderacantar.domain.repository.VideoRepository;
import alrito.aprenderacantar.domain.repository.remote.RemoteDataSource;
import alrito.aprenderacantar.domain.usecases.GetConfiguration;
import alrito.aprenderacantar.domain.usecases.GetVideoList;
import alrito.aprenderacantar.domain.usecases.UpdateVideo;
import alrito.aprenderacantar.util.usecase.UseCaseHandler;

/**
 * Helper class to provide dependency to Views
 */
public class Injection {

    public static UseCaseHandler provideUseCaseHandler() {
        return UseCaseHandler.getInstance();
    }

    public static ConfigurationRepository provideConfigurationRepository(@NonNull Context context) {
        // The context is only checked for null; it is not passed on to the repository.
        $Gson$Preconditions.checkNotNull(context);
        return ConfigurationRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static VideoRepository provideVideoRepository(@NonNull Context context) {
        $Gson$Preconditions.checkNotNull(context);
        return VideoRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static GetConfiguration provideGetConfiguration(Context context) {
        // A new use case on each call; callers that need one shared instance keep the result.
        return new GetConfiguration(provideConfigurationRepository(context));
    }

    public static GetVideoList provideGetVideoList(Context context) {
        return new GetVideoList(provideVideoRepository(context));
    }

    /**
     * VideoPlayerActivity calls this with the application context, and the result backs the
     * presenter's updateVideo.
     */
    public static UpdateVideo provideUpdateVideo(Context context) {
        return new UpdateVideo(provideVideoRepository(context));
    }

}
