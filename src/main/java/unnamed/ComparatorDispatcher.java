/*
 * Chooses one comparison rule by the kind fixed at construction. Most kinds delegate to static
 * compare helpers in ExoPlayer and Firebase Crashlytics classes, casting both arguments to the
 * type that helper takes; kind 6 compares byte arrays itself, and every other kind compares
 * Doubles. Being a raw Comparator, it accepts any objects, and mismatched ones fail with
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * 함수형 비교자 디스패처
 */
public final class ComparatorDispatcher implements Comparator {
  public final int kind;
  
  public ComparatorDispatcher(int kind) {
    this.kind = kind;
  }
  
  @Override
  public int compare(Object obj, Object obj2) {
    switch (kind) {
      case 0: {
        return BaseTrackSelection.a((Format) obj, (Format) obj2);
      }
      case 1: {
        return BaseUrlExclusionList.a((BaseUrl) obj, (BaseUrl) obj2);
      }
      case 2: {
        return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
      }
      case 3: {
        return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
      }
      case 4: {
        return DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
      }
      case 5: {
        return DefaultTrackSelector.c((Integer) obj, (Integer) obj2);
      }
      case 6: {
        byte[] bArr = (byte[]) obj;
        byte[] bArr2 = (byte[]) obj2;
        // Length decides first, so a shorter array sorts before a longer one whatever it holds;
        // only arrays of equal length are compared element by element as signed bytes.
        if (bArr.length == bArr2.length) {
          for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            byte b2 = bArr2[i];
            if (b != b2) {
              // Byte subtraction is done in int, so it cannot overflow: comparing {1, -1} with {1,
              // 2} gives -1 - 2 = -3, and the first array sorts first.
              return b - b2;
            }
          }
          return 0;
        }
        return bArr.length - bArr2.length;
      }
      case 7: {
        return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
      }
      case 8: {
        return SessionReportingCoordinator.a((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);
      }
      case 9: {
        return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
      }
      default:
        // Double.compareTo puts NaN above every other value and -0.0 below 0.0.
        return ((Double) obj).compareTo((Double) obj2);
    }
  }
}
