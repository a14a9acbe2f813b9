/*
 * Fetches the remote Configuration for an app name through one RemoteDataSource and passes the
 * success value or NetworkError to the caller's callback unchanged. One shared instance exists.
 * The data source given to the first getInstance call stays in use until destroyInstance clears
 * the instance, and the next getInstance then builds a new one.
 */
package brirorio.freemusicalgreetings.domain.repository;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.repository.remote.RemoteDataSource;

public class ConfigurationRepository implements DataSource {

	private static ConfigurationRepository INSTANCE = null;
	private final RemoteDataSource mRemoteDataSource;

	private ConfigurationRepository(@NonNull RemoteDataSource remoteDataSource) {
		mRemoteDataSource = checkNotNull(remoteDataSource);
	}

	/**
	 * While an instance exists, the argument is ignored. A null argument on the first call fails
	 * in checkNotNull inside the constructor.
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

	/**
	 * The callback parameter is raw, so the Configuration passed to onSuccess is not type-checked
	 * against what the caller expects. A null callback fails in checkNotNull before any request is
	 * made.
	 */
	public void getConfiguration(@NonNull String app,
								 @NonNull final DataSource.Callback callback) {
		checkNotNull(callback);
		mRemoteDataSource.getConfiguration(app, new DataSource.Callback<Configuration, NetworkError>() {
			@Override
			public void onSuccess(Configuration configuration) {
				callback.onSuccess(configuration);
			}

			@Override
			public void onError(NetworkError networkError) {
				callback.onError(networkError);
			}
		});
	}
}
