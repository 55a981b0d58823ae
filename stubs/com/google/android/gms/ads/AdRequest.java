// Stand-in for the Google Mobile Ads SDK's AdRequest: the ad service can't be reached here.
package com.google.android.gms.ads;

/**
 * A request for an ad. It carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
