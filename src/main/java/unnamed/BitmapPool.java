package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A pool of reusable bitmaps, least recently used first out, bounded by a size in bytes. The
 * shared holder (MultiPurposeHolder kind 15) puts bitmaps in and takes them out under the pool's
 * lock; this class keeps the counters and trims the pool.
 */
public final class BitmapPool {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    /** The strategy that holds the pooled bitmaps by size and config (a SizeConfigPoolStrategy). */
    public final Object adapter;
    public final Set<Bitmap.Config> allowedConfigs;
    public long maxSize;
    public long currentSize;
    public int hitCount;
    public int missCount;
    public int putCount;
    public int evictionCount;

    public BitmapPool(long maxSize) {
        this.maxSize = maxSize;
        this.adapter = new SizeConfigPoolStrategy();
        Set<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
        // A bitmap may have no config; hardware bitmaps can't be reused.
        configs.add(null);
        if (Build.VERSION.SDK_INT >= 26) {
            configs.remove(Bitmap.Config.HARDWARE);
        }
        this.allowedConfigs = Collections.unmodifiableSet(configs);
    }

    /** Recycles the least recently used bitmaps until the pool holds at most size bytes. */
    public synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Bitmap removed = ((SizeConfigPoolStrategy) adapter).removeLast();
            if (removed == null) {
                currentSize = 0;
                return;
            }
            currentSize -= BitmapUtil.getBitmapByteSize(removed);
            evictionCount++;
            removed.recycle();
        }
    }

    public void logStats() {
        Log.v("IG", "Hits=" + hitCount + ", misses=" + missCount + ", puts=" + putCount
                + ", evictions=" + evictionCount + ", currentSize=" + currentSize
                + ", maxSize=" + maxSize);
    }
}
