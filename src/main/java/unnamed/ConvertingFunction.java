/*
 * Guava Function that dispatches on mode. Mode 0 escapes a String with the target Escaper, and any
 * other mode passes a Track to the target extractor's modifyTrack. The target and input must match
 * the mode's types, or the casts throw.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.escape.Escaper;

public final class ConvertingFunction implements Function {
    public final int mode;
    public final Object target;

    public ConvertingFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Escaper) this.target).escape((String) obj);
            default:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
        }
    }
}
