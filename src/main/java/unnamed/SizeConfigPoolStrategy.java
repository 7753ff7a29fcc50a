/*
 * Pools bitmaps for reuse, keyed by allocation size and config. put files a bitmap under its exact
 * size and counts it in a sorted size map for its config. get picks the smallest counted size that
 * fits and is at most eight times the need, pops a bitmap from that group and reconfigures it.
 * Access order on the groups map lets removeLast evict from the group touched longest ago.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds pooled bitmaps grouped by byte size and config. get hands out a bitmap of the same config
 * whose allocation is at least the requested size (and at most 8 times it), reconfigured to the
 * requested dimensions; removeLast takes one from the group used least recently.
 */
public final class SizeConfigPoolStrategy {
    private static final int MAX_SIZE_MULTIPLE = 8;

    /**
     * Access-ordered, so each get or put on a key moves that group to the end and iteration starts
     * at the least recently used group.
     */
    private final LinkedHashMap<Key, ArrayDeque<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * For each config, maps each pooled size to how many bitmaps of that size are held; a size is
     * removed when its count would reach zero, so ceilingKey only finds sizes that still have
     * bitmaps.
     */
    private final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sortedSizes = new LinkedHashMap<>();

    public void put(Bitmap bitmap) {
        int size = bitmap.getAllocationByteCount();
        Key key = new Key(size, bitmap.getConfig());
        ArrayDeque<Bitmap> group = this.groups.get(key);
        if (group == null) {
            group = new ArrayDeque<>();
            this.groups.put(key, group);
        }
        group.addLast(bitmap);
        NavigableMap<Integer, Integer> sizes = getSizesForConfig(bitmap.getConfig());
        Integer current = sizes.get(size);
        sizes.put(size, current == null ? 1 : current + 1);
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Example: 100 by 100 in ARGB_8888 needs 40000 bytes. A pooled 60000-byte bitmap fits, but
        // a 400000-byte one is over 320000, so null is returned.
        int size = width * height * bytesPerPixel(config);
        Integer bestSize = getSizesForConfig(config).ceilingKey(size);
        if (bestSize == null || bestSize > size * MAX_SIZE_MULTIPLE) {
            return null;
        }
        Key key = new Key(bestSize, config);
        ArrayDeque<Bitmap> group = this.groups.get(key);
        Bitmap result = group == null ? null : group.pollLast();
        // The count drops only when a bitmap actually came out of the group.
        if (result != null) {
            decrementBitmapOfSize(bestSize, config);
            result.reconfigure(width, height, config);
        }
        return result;
    }

    public Bitmap removeLast() {
        Iterator<Map.Entry<Key, ArrayDeque<Bitmap>>> iterator = this.groups.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Key, ArrayDeque<Bitmap>> entry = iterator.next();
            // Takes the oldest bitmap of the least recently used group; an empty group is dropped
            // and the next is tried, so null means the pool is empty.
            Bitmap removed = entry.getValue().pollFirst();
            if (removed != null) {
                decrementBitmapOfSize(entry.getKey().size, entry.getKey().config);
                return removed;
            }
            iterator.remove();
        }
        return null;
    }

    /**
     * For logs, e.g. "[4194304](ARGB_8888)".
     */
    public static String getBitmapString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }

    private NavigableMap<Integer, Integer> getSizesForConfig(Bitmap.Config config) {
        NavigableMap<Integer, Integer> sizes = this.sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<>();
            this.sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    private void decrementBitmapOfSize(int size, Bitmap.Config config) {
        NavigableMap<Integer, Integer> sizes = getSizesForConfig(config);
        Integer current = sizes.get(size);
        if (current == null) {
            return;
        }
        // The last bitmap of a size removes the key rather than leaving a zero count.
        if (current == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, current - 1);
        }
    }

    private static int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            return 2;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 8;
        }
        // Every other config is counted as 4 bytes per pixel.
        return 4;
    }

    private static final class Key {
        final int size;
        final Bitmap.Config config;

        Key(int size, Bitmap.Config config) {
            this.size = size;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return this.size == other.size && this.config == other.config;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.size, this.config);
        }
    }
}
