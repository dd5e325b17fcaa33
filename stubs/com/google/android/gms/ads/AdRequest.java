// Stand-in for the AdMob SDK's AdRequest: no ad is served here.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code that a load with no ad unit id reports. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
