/*
 * Supplies the handler, repositories and use cases that screens build their presenters from.
 * Handlers and repositories come from their getInstance methods, all backed by
 * RemoteDataSource.getInstance(), while each provide call for a use case creates a new use case
 * object. The context is only checked for null and is not otherwise used.
 */
package talsatix.oldiesmusicplayer.util;

import android.content.Context;
import android.support.annotation.NonNull;

import talsatix.oldiesmusicplayer.domain.repository.ConfigurationRepository;
import talsatix.oldiesmusicplayer.domain.repository.VideoRepository;
import talsatix.oldiesmusicplayer.domain.repository.remote.RemoteDataSource;
import talsatix.oldiesmusicplayer.domain.usecases.GetConfiguration;
import talsatix.oldiesmusicplayer.domain.usecases.GetVideoList;
import talsatix.oldiesmusicplayer.domain.usecases.UpdateVideo;
import talsatix.oldiesmusicplayer.util.usecase.UseCaseHandler;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class Injection {

    public static UseCaseHandler provideUseCaseHandler(){
        return UseCaseHandler.getInstance();
    }

    public static ConfigurationRepository provideConfigurationRepository(@NonNull Context context) {
        checkNotNull(context);
        // The context must be non-null even though the repository is built from the remote data
        // source alone.
        return ConfigurationRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static VideoRepository provideVideoRepository(@NonNull Context context) {
        checkNotNull(context);
        return VideoRepository.getInstance(RemoteDataSource.getInstance());
    }

    public static GetConfiguration provideGetConfiguration(Context context) {
        return new GetConfiguration(provideConfigurationRepository(context));
    }

    public static GetVideoList provideGetVideoList(Context context) {
        return new GetVideoList(provideVideoRepository(context));
    }

    public static UpdateVideo provideUpdateVideo(Context context) {
        // Each call makes a new UpdateVideo around the repository returned by
        // VideoRepository.getInstance.
        return new UpdateVideo(provideVideoRepository(context));
    }

}
