/*
 * Builds the app's use cases and the objects they run on. Each use-case provider creates a new use
 * case around a repository that it gets from the repository's getInstance, passing the
 * RemoteDataSource instance. provideUseCaseHandler hands back whatever UseCaseHandler.getInstance
 * returns.
 */
package zaldaro.makeupstepbystep.util;

import android.content.Context;
import android.support.annotation.NonNull;

import zaldaro.makeupstepbystep.domain.repository.ConfigurationRepository;
import zaldaro.makeupstepbystep.domain.repository.VideoRepository;
import zaldaro.makeupstepbystep.domain.repository.remote.RemoteDataSource;
import zaldaro.makeupstepbystep.domain.usecases.GetConfiguration;
import zaldaro.makeupstepbystep.domain.usecases.GetVideoList;
import zaldaro.makeupstepbystep.domain.usecases.UpdateVideo;
import zaldaro.makeupstepbystep.util.usecase.UseCaseHandler;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class Injection {

    public static UseCaseHandler provideUseCaseHandler(){
        return UseCaseHandler.getInstance();
    }

    public static ConfigurationRepository provideConfigurationRepository(@NonNull Context context) {
        // A null context fails here, before any repository is fetched.
        checkNotNull(context);
        return ConfigurationRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static VideoRepository provideVideoRepository(@NonNull Context context) {
        checkNotNull(context);
        return VideoRepository.getInstance(RemoteDataSource.getInstance());
    }

    /**
     * This method has no null check of its own; provideConfigurationRepository makes it.
     */
    public static GetConfiguration provideGetConfiguration(Context context) {
        return new GetConfiguration(provideConfigurationRepository(context));
    }

    public static GetVideoList provideGetVideoList(Context context) {
        return new GetVideoList(provideVideoRepository(context));
    }

    /**
     * Gets its repository by the same provideVideoRepository path as GetVideoList.
     */
    public static UpdateVideo provideUpdateVideo(Context context) {
        return new UpdateVideo(provideVideoRepository(context));
    }

}
