/*
 * Builds the Retrofit proxy for RequestorInterface on first use and returns the same one
 * afterwards, reading the base URL from the api_url string resource, so the application context
 * must already be available.
 */
package brirorio.freemusicalgreetings.domain.repository.remote.requestor;

import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.VideoApplication;

import retrofit.RestAdapter;

public class RequestorClient {

    private static RequestorInterface sRequestorClient = null;

    public static RequestorInterface getRequestorClient() {
        if (sRequestorClient == null) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(VideoApplication.getContext().getString(R.string.api_url))
                    .build();
            sRequestorClient = restAdapter.create(RequestorInterface.class);
        }

        return sRequestorClient;
    }

}
