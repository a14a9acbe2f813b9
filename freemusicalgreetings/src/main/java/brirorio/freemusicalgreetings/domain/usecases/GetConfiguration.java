/*
 * Wraps a configuration lookup as a use case: the base UseCase calls executeUseCase with the
 * request values, and the result or error is relayed through the base class's callback. The app
 * identifier from RequestValues goes to ConfigurationRepository, and a returned Configuration is
 * wrapped in ResponseValue before being handed on.
 */
package brirorio.freemusicalgreetings.domain.usecases;

import android.support.annotation.NonNull;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import brirorio.freemusicalgreetings.domain.model.Configuration;
import brirorio.freemusicalgreetings.domain.repository.ConfigurationRepository;
import brirorio.freemusicalgreetings.domain.repository.DataSource;
import brirorio.freemusicalgreetings.util.usecase.UseCase;

public class GetConfiguration extends UseCase<GetConfiguration.RequestValues, GetConfiguration.ResponseValue> {

    private final ConfigurationRepository mConfigurationRepository;

    public GetConfiguration(@NonNull ConfigurationRepository configurationRepository) {
        // Null is rejected at construction with an exception, so executeUseCase can use the
        // repository without checks.
        mConfigurationRepository = checkNotNull(configurationRepository);
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        String app = values.getApp();

        mConfigurationRepository.getConfiguration(app, new DataSource.Callback<Configuration, DataSource.NetworkError>() {
            @Override
            public void onSuccess(Configuration configuration) {
                ResponseValue configurationResponse = new ResponseValue(configuration);
                getUseCaseCallback().onSuccess(configurationResponse);
            }

            @Override
            public void onError(DataSource.NetworkError networkError) {
                // The repository's NetworkError is forwarded unchanged, so callers can tell a
                // missing connection from a generic failure.
                getUseCaseCallback().onError(networkError);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mApp;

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
