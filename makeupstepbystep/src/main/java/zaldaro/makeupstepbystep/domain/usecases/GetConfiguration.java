/*
 * Use case that takes an app id from its RequestValues and asks ConfigurationRepository for that
 * app's configuration. A success is wrapped in a ResponseValue before it is passed to the use case
 * callback, and a NetworkError is passed on unchanged. The request is asynchronous, so the result
 * arrives through the callback after executeUseCase has returned.
 */
package zaldaro.makeupstepbystep.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import zaldaro.makeupstepbystep.domain.model.Configuration;
import zaldaro.makeupstepbystep.domain.repository.ConfigurationRepository;
import zaldaro.makeupstepbystep.domain.repository.DataSource;
import zaldaro.makeupstepbystep.util.usecase.UseCase;

/**
 * Get an {@link Configuration} from {@link ConfigurationRepository}
 */

public class GetConfiguration extends UseCase<GetConfiguration.RequestValues, GetConfiguration.ResponseValue> {

    private final ConfigurationRepository mConfigurationRepository;

    /**
     * Default constructor of the class
     *
     * @param configurationRepository repository to get Configuration from
     */
    public GetConfiguration(@NonNull ConfigurationRepository configurationRepository) {
        // Throws on a null repository, so executeUseCase never has to check it.
        mConfigurationRepository = $Gson$Preconditions.checkNotNull(configurationRepository);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        // RequestValues rejects a null app at construction, so this value is never null.
        String app = requestValues.getApp();

        // The callback is typed here, which makes the repository's raw callback deliver a
        // Configuration and a NetworkError.
        mConfigurationRepository.getConfiguration(app, new DataSource.Callback<Configuration, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Configuration configuration) {

                // The remote source reports a null configuration as GENERIC, so the constructor's
                // null check does not fail on this path.
                ResponseValue responseValue = new ResponseValue(configuration);
                getUseCaseCallback().onSuccess(responseValue);

            }

            @Override
            public void onError(DataSource.NetworkError error) {

                // NO_CONNECTION and GENERIC both reach the caller unchanged, so the caller decides
                // how to present them.
                getUseCaseCallback().onError(error);

            }
        });

    }

    /**
     * Request variables
     */
    public final static class RequestValues implements UseCase.RequestValues {

        private final String mApp;

        public RequestValues(@NonNull String app) {
            // Throws at construction if app is null, before any request is made.
            mApp = $Gson$Preconditions.checkNotNull(app);
        }

        public String getApp() {
            return mApp;
        }

    }

    /**
     * Response variables
     */
    public final static class ResponseValue implements UseCase.ResponseValue {

        private Configuration mConfiguration;

        public ResponseValue(@NonNull Configuration configuration) {
            // Throws if configuration is null, so getConfiguration never returns null.
            mConfiguration = $Gson$Preconditions.checkNotNull(configuration);
        }

        public Configuration getConfiguration() {
            return mConfiguration;
        }

    }

}
