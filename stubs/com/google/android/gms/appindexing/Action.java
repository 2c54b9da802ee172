// Stand-in for the app indexing service's action: what the user is viewing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    final String title;
    final Uri appUri;

    private Action(String title, Uri appUri) {
        this.title = title;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
        return new Action(title, appUri);
    }
}
