/*
 * Builds the Retrofit interface on the first call, using the api_url string as the endpoint, and
 * returns that same instance on every later call.
 */
package zaldaro.makeupstepbystep.domain.repository.remote.requestor;

import zaldaro.makeupstepbystep.R;
import zaldaro.makeupstepbystep.VideoApplication;

import retrofit.RestAdapter;

/**
 *  Create a Requestor Client to access an API using Retrofit library
 */

public class RequestorClient {

    private static RequestorInterface sRequestorClient;

    public static RequestorInterface getRequestorClient() {

        // The first call reads the application context set in VideoApplication.onCreate. Calling
        // this before onCreate has run gives a null context.
        if (sRequestorClient == null){

            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(VideoApplication.getContext().getString(R.string.api_url))
                    .build();

            // Later calls reuse this proxy, so the endpoint is fixed after the first call.
            sRequestorClient = restAdapter.create(RequestorInterface.class);

        }

        return sRequestorClient;
    }

}
