/*
 * Fetches the configuration for one app name from the repository and relays the outcome to the use
 * case's callback. A caller wraps the app name in RequestValues, the base UseCase runs
 * executeUseCase, and the repository answers through a DataSource.Callback. On success the
 * configuration is wrapped in a ResponseValue; on failure the NetworkError is passed on unchanged.
 * Nulls are rejected when these objects are built, not when the request runs.
 */
package talsatix.oldiesmusicplayer.domain.usecases;

import android.support.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import talsatix.oldiesmusicplayer.domain.model.Configuration;
import talsatix.oldiesmusicplayer.domain.repository.ConfigurationRepository;
import talsatix.oldiesmusicplayer.domain.repository.DataSource;
import talsatix.oldiesmusicplayer.util.usecase.UseCase;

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

        //Get variables from the request
        String app = requestValues.getApp();

        //Get the Configuration from the repository
        mConfigurationRepository.getConfiguration(app, new DataSource.Callback<Configuration, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Configuration configuration) {

                //Wrap the Configuration in the response
                ResponseValue responseValue = new ResponseValue(configuration);
                //Send the Configuration to the presenter
                getUseCaseCallback().onSuccess(responseValue);

            }

            @Override
            public void onError(DataSource.NetworkError error) {

                //Send the error to the presenter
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
            // A null configuration from the repository throws here, before the presenter is
            // reached.
            mConfiguration = $Gson$Preconditions.checkNotNull(configuration);
        }

        public Configuration getConfiguration() {
            return mConfiguration;
        }

    }

}
