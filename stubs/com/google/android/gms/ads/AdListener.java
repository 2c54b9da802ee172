// Stand-in for the ad service's listener: override the events you need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
