/*
 * Implements many orderings in one Comparator, chosen by the mode fixed at construction. compare
 * switches on the mode and casts both arguments to the type that mode expects, so elements of
 * another type throw ClassCastException. Modes cover byte sequences, strings past a fixed prefix,
 * views by elevation, timeline positions, JSON and sticker items by id, anchor candidates, points
 * by x, font categories by name in both directions, reversed natural order, plain strings and
 * files by the digits in their names; any other mode compares OrderedItem.order.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    /**
     * Values with no case of their own, negatives included, fall to the default case.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Unsigned byte-by-byte comparison, then by size.
                ByteIterator it = ((ByteSource) obj).iterator();
                ByteIterator it2 = ((ByteSource) obj2).iterator();
                while (it.hasNext() && it2.hasNext()) {
                    // The first differing byte decides; when one source is a prefix of the other,
                    // the shorter size sorts first.
                    int compare2 = Integer.compare(ByteSource.toInt(it.nextByte()), ByteSource.toInt(it2.nextByte()));
                    if (compare2 != 0) {
                        return compare2;
                    }
                }
                return Integer.compare(((ByteSource) obj).size(), ((ByteSource) obj2).size());
            case 1:
                // Compares characters from index 4 onward, then by length.
                int min = Math.min(((String) obj).length(), ((String) obj2).length());
                // The first four characters are skipped, so "abcdX" and "wxyzX" compare equal, and
                // strings of four or fewer characters are decided by length alone.
                int i2 = 4;
                while (true) {
                    if (i2 >= min) {
                        return Integer.compare(((String) obj).length(), ((String) obj2).length());
                    }
                    char charAt = ((String) obj).charAt(i2);
                    char charAt2 = ((String) obj2).charAt(i2);
                    if (charAt != charAt2) {
                        return charAt < charAt2 ? -1 : 1;
                    }
                    i2++;
                }
            case 2:
                // Higher views come first.
                View view = (View) obj;
                View view2 = (View) obj2;
                float z = androidx.core.view.ViewCompat.getZ(view);
                float z2 = androidx.core.view.ViewCompat.getZ(view2);
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            case 3:
                // The position difference is compared with 0, so only its sign is returned:
                // positions 3 and 7 give -1. Mode 4 returns the same as mode 3.
                return Integer.compare(((TimelineItem) obj).getInfo().position - ((TimelineItem) obj2).getInfo().position, 0);
            case 4:
                return Integer.compare(((TimelineItem) obj).getInfo().position - ((TimelineItem) obj2).getInfo().position, 0);
            case 5:
                // Modes 5 through 15 and 18 through 22 order by the natural order of getId, so the
                // first argument's id must not be null.
                return ((FrameImageSticker) obj).getId().compareTo(((FrameImageSticker) obj2).getId());
            case 6:
                return ((ImageStickerJson) obj).getId().compareTo(((ImageStickerJson) obj2).getId());
            case 7:
                return ((ImageStickerJson) obj).getId().compareTo(((ImageStickerJson) obj2).getId());
            case 8:
                return ((StickerJson) obj).getId().compareTo(((StickerJson) obj2).getId());
            case 9:
                return ((StickerJson) obj).getId().compareTo(((StickerJson) obj2).getId());
            case 10:
                return ((TextJson) obj).getId().compareTo(((TextJson) obj2).getId());
            case 11:
                return ((StickerJson) obj).getId().compareTo(((StickerJson) obj2).getId());
            case 12:
                return ((ImageStickerJson) obj).getId().compareTo(((ImageStickerJson) obj2).getId());
            case 13:
                return ((TextJson) obj).getId().compareTo(((TextJson) obj2).getId());
            case 14:
                return ((FrameImageSticker) obj).getId().compareTo(((FrameImageSticker) obj2).getId());
            case 15:
                return ((FrameImageSticker) obj).getId().compareTo(((FrameImageSticker) obj2).getId());
            case 16:
                AnchorInfo anchorInfo = (AnchorInfo) obj;
                AnchorInfo anchorInfo2 = (AnchorInfo) obj2;
                // Anchors with a recyclerView sort before those without; within each group,
                // priority anchors come first, then higher weight, then smaller distance. With
                // equal priority and weights 5 and 3, 3 - 5 gives -2, so the weight 5 anchor comes
                // first.
                if ((anchorInfo.recyclerView == null) != (anchorInfo2.recyclerView == null)) {
                    return anchorInfo.recyclerView == null ? 1 : -1;
                }
                boolean z3 = anchorInfo.isPriority;
                if (z3 == anchorInfo2.isPriority) {
                    int i = anchorInfo2.weight - anchorInfo.weight;
                    return i != 0 ? i : anchorInfo.distance - anchorInfo2.distance;
                } else if (z3) {
                    return -1;
                } else {
                    return 1;
                }
            case 17:
                PointF pointF = (PointF) obj;
                PointF pointF2 = (PointF) obj2;
                float f = pointF.x;
                float f2 = pointF2.x;
                // Points are ordered by x alone, ascending, so equal x with different y compares
                // as 0.
                if (f < f2) {
                    return -1;
                }
                return f > f2 ? 1 : 0;
            case 18:
                return ((ImageStickerJson) obj).getId().compareTo(((ImageStickerJson) obj2).getId());
            case 19:
                return ((ImageStickerJson) obj).getId().compareTo(((ImageStickerJson) obj2).getId());
            case 20:
                return ((StickerJson) obj).getId().compareTo(((StickerJson) obj2).getId());
            case 21:
                return ((StickerJson) obj).getId().compareTo(((StickerJson) obj2).getId());
            case 22:
                return ((TextJson) obj).getId().compareTo(((TextJson) obj2).getId());
            case 23:
                // Case-insensitive name order, A to Z here; mode 24 swaps the arguments to give Z
                // to A.
                return ((FontCategory) obj).getName().compareToIgnoreCase(((FontCategory) obj2).getName());
            case 24:
                return ((FontCategory) obj2).getName().compareToIgnoreCase(((FontCategory) obj).getName());
            case 25:
                // Ascending by order; for 2 and 5 the subtraction gives -3.
                return ((SortableItem) obj).order - ((SortableItem) obj2).order;
            case 26:
                // Negates the elements' own compareTo, so Integers 1, 3, 2 sort as 3, 2, 1.
                return -((Comparable) obj).compareTo((Comparable) obj2);
            case 27:
                // Plain String.compareTo compares UTF-16 code units, so "B" sorts before "a".
                return ((String) obj).compareTo((String) obj2);
            case 28:
                // Orders files by the number formed from the digits in their names.
                String replaceAll = ((File) obj).getName().replaceAll("\\D", "");
                // All digits in the name are joined into one number, so "a1b2" gives 12, and a
                // name with no digits counts as 0. This makes "img9" sort before "img10". Numbers
                // of any length are compared exactly.
                java.math.BigInteger parseInt = replaceAll.isEmpty() ? java.math.BigInteger.ZERO : new java.math.BigInteger(replaceAll);
                // Equal digit values tie even when names differ, e.g. "a01" and "b1" both give 1.
                String replaceAll2 = ((File) obj2).getName().replaceAll("\\D", "");
                return parseInt.compareTo(replaceAll2.isEmpty() ? java.math.BigInteger.ZERO : new java.math.BigInteger(replaceAll2));
            default:
                // Any other mode orders OrderedItem by ascending order field.
                return ((OrderedItem) obj).order - ((OrderedItem) obj2).order;
        }
    }
}
