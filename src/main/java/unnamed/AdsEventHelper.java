/*
 * Static handlers for four ads-loader events, each taking the listener as its first argument and
 * doing nothing, so a caller gets a no-op route for any of them.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/** Empty default bodies for {@link AdsLoader.EventListener} callbacks. */
public abstract class AdsEventHelper {
  /**
   * The listener and the state are ignored and not forwarded.
   */
  public static void onAdPlaybackState(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
  }

  public static void onAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
  }

  public static void onAdTapped(AdsLoader.EventListener listener) {
  }

  public static void onAdClicked(AdsLoader.EventListener listener) {
  }
}
