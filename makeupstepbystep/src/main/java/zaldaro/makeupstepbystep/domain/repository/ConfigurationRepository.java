/*
 * Hands configuration requests for an app id to one shared RemoteDataSource and forwards the
 * Configuration or NetworkError unchanged to the caller. getInstance builds the single instance on
 * its first call and returns it afterwards. destroyInstance clears it so the next call builds one
 * around the source then given.
 */
package zaldaro.makeupstepbystep.domain.repository;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.repository.remote.RemoteDataSource;

public class ConfigurationRepository implements DataSource {

    private static ConfigurationRepository INSTANCE = null;

    private final RemoteDataSource mRemoteDataSource;

    private ConfigurationRepository(@NonNull RemoteDataSource remoteDataSource) {
        mRemoteDataSource = $Gson$Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * Later arguments are ignored while an instance exists.
     */
    public static ConfigurationRepository getInstance(RemoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new ConfigurationRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    public void getConfiguration(@NonNull String appId, @NonNull final Callback callback) {
        // Throws NullPointerException on a null callback before any request is sent.
        $Gson$Preconditions.checkNotNull(callback);
        mRemoteDataSource.getConfiguration(appId, new Callback<Configuration, NetworkError>() {
            @Override
            public void onSuccess(Configuration items) {
                callback.onSuccess(items);
            }

            @Override
            public void onError(NetworkError error) {
                callback.onError(error);
            }
        });
    }
}
