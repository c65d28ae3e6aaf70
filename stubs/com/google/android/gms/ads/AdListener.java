// Stand-in for the ad service (play-services-ads is not served here): it shows no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
