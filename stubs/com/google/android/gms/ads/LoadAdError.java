// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not served here): as in
// the real library an AdError; ads load none, so the stand-in loaders hand one of these to the
// app's failure callbacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
