// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads, not served here): the
// image or video of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
