// Stand-in for the Google services client: no service is reached; it keeps and logs whether it
// is connected.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        Log.i("GoogleApiClient", "connect");
    }

    public void disconnect() {
        connected = false;
        Log.i("GoogleApiClient", "disconnect");
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
