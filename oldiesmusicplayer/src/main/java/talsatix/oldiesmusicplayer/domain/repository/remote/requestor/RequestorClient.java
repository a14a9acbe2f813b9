/*
 * Lazily builds one Retrofit client for the API and hands the same instance to every caller. The
 * endpoint comes from a string resource, so the application context must be available before the
 * first call.
 */
package talsatix.oldiesmusicplayer.domain.repository.remote.requestor;

import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.VideoApplication;

import retrofit.RestAdapter;

/**
 *  Create a Requestor Client to access an API using Retrofit library
 */

public class RequestorClient {

    private static RequestorInterface sRequestorClient;

    public static RequestorInterface getRequestorClient() {

        // The client is built on the first call only, and later calls return the cached proxy.
        if (sRequestorClient == null){

            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(VideoApplication.getContext().getString(R.string.api_url))
                    .build();

            sRequestorClient = restAdapter.create(RequestorInterface.class);

        }

        return sRequestorClient;
    }

}
