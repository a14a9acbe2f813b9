/*
 * Builds one Retrofit client for RequestorInterface on first use, pointed at the api_url string
 * resource, and returns that same client on every later call.
 */
package alrito.aprenderacantar.domain.repository.remote.requestor;

import alrito.aprenderacantar.R;
import alrito.aprenderacantar.VideoApplication;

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
