/*
 * Use case that fetches the configuration for one app identifier. executeUseCase reads the
 * identifier from RequestValues and asks ConfigurationRepository for it. It then reports through
 * the UseCase callback either a ResponseValue that wraps the Configuration or the repository's
 * NetworkError, unchanged. The repository is given once, at construction, and serves every
 * execution.
 */
package alrito.aprenderacantar.domain.usecases;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import alrito.aprenderacantar.domain.model.Configuration;
import alrito.aprenderacantar.domain.repository.ConfigurationRepository;
import alrito.aprenderacantar.domain.repository.DataSource;
import alrito.aprenderacantar.util.usecase.UseCase;

public class GetConfiguration extends UseCase<GetConfiguration.RequestValues, GetConfiguration.ResponseValue> {

    private final ConfigurationRepository mConfigurationRepository;

    public GetConfiguration(@NonNull ConfigurationRepository configurationRepository) {
        mConfigurationRepository = checkNotNull(configurationRepository);
    }

    /**
     * The repository request is asynchronous, so this method returns before either callback method
     * runs; the result arrives later through getUseCaseCallback.
     */
    @Override
    protected void executeUseCase(RequestValues values) {
        String app = values.getApp();

        // The typed callback is handed to a raw parameter, so onSuccess depends on the remote
        // source sending only a Configuration on success.
        mConfigurationRepository.getConfiguration(app, new DataSource.Callback<Configuration, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Configuration configuration) {
                ResponseValue configurationResponse = new ResponseValue(configuration);
                getUseCaseCallback().onSuccess(configurationResponse);
            }

            @Override
            public void onError(DataSource.NetworkError networkError) {
                // For this call the error is NO_CONNECTION or GENERIC, passed on as the same enum
                // value.
                getUseCaseCallback().onError(networkError);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mApp;

        /**
         * checkNotNull throws NullPointerException on a null identifier, so a bad request fails
         * when it is built, before any network call.
         */
        public RequestValues(@NonNull String app) {
            mApp = checkNotNull(app);
        }

        public String getApp() {
            return mApp;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private Configuration mConfiguration;

        /**
         * A null configuration throws here, so a repository that reported success with null would
         * fail at this point instead of reaching the caller.
         */
        public ResponseValue(@NonNull Configuration configuration) {
            mConfiguration = checkNotNull(configuration);
        }

        public Configuration getConfiguration() {
            return mConfiguration;
        }
    }
}
