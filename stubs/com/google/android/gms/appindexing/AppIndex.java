// Stand-in for the app indexing service: nothing is sent; start and end only log the view.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    public static final Object API = "AppIndex.API";
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    public static class AppIndexApi {
        public void start(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "start " + action.title + " " + action.appUri);
        }

        public void end(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "end " + action.title + " " + action.appUri);
        }
    }
}
