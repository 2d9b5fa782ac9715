// Stand-in for the ad service's AdRequest (Google Mobile Ads SDK), written for this project
// because the real library can't be had here. Carries nothing.
package com.google.android.gms.ads;

/**
 * One request for an ad, made with {@link Builder}.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an empty request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
