/*
 * Assembles dependencies by hand. The use case handler and the repositories come from their
 * getInstance factories, and both repositories are built on RemoteDataSource.getInstance(). Each
 * use case provider creates a new use case object around its repository. The Context parameters
 * are only null-checked and are never passed on.
 */
package brirorio.freemusicalgreetings.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.domain.repository.ConfigurationRepository;
import brirorio.freemusicalgreetings.domain.repository.VideoRepository;
import brirorio.freemusicalgreetings.domain.repository.remote.RemoteDataSource;
import brirorio.freemusicalgreetings.domain.usecases.GetConfiguration;
import brirorio.freemusicalgreetings.domain.usecases.GetVideoList;
import brirorio.freemusicalgreetings.domain.usecases.UpdateVideo;
import brirorio.freemusicalgreetings.util.usecase.UseCaseHandler;

/**
 * Helper class to provide dependency to Views
 */
public class Injection {

    public static UseCaseHandler provideUseCaseHandler() {
        return UseCaseHandler.getInstance();
    }

    public static ConfigurationRepository provideConfigurationRepository(@NonNull Context context) {
        // A null context throws here, even though the repository never receives it.
        $Gson$Preconditions.checkNotNull(context);
        return ConfigurationRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static VideoRepository provideVideoRepository(@NonNull Context context) {
        $Gson$Preconditions.checkNotNull(context);
        return VideoRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static GetConfiguration provideGetConfiguration(Context context) {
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
