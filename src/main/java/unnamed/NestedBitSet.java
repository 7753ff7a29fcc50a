/*
 * Serves as a chain of 64-bit words that act as one growable bit set, and also as a callback that
 * holds a fragment for dialogs and FFmpeg log and finish events. The no-arg constructor builds a
 * bit-set node in which child is the next word. The other constructor stores a fragment in child
 * and a position in bits. Bit index i below 64 lives in this word, and higher indexes recurse into
 * child with i-64. insertBit and removeBit shift every later bit across the word boundaries.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

import java.io.File;

public final class NestedBitSet implements DialogListener, LogCallback {
    /**
     * 1 marks a bit-set node, and toString relies on it.
     */
    public final int kind;
    /**
     * The next word for a bit-set node. For callbacks it is the hosting fragment, cast to
     * TtsEditFragment or Host depending on the event.
     */
    public Object child;
    /**
     * The low 64 bits of a bit-set node. For callbacks it holds the position, which
     * onProcessFinished narrows to int.
     */
    public long bits;

    public NestedBitSet(Fragment fragment, long position, int kind) {
        this.kind = kind;
        child = fragment;
        bits = position;
    }

    /**
     * Missing words count as zero, so clearing past the end creates nothing. clearBit(70) clears
     * bit 6 of the child if there is one.
     */
    public void clearBit(int i) {
        if (i >= 64) {
            NestedBitSet next = (NestedBitSet) child;
            if (next != null) {
                next.clearBit(i - 64);
            }
        } else {
            bits &= ~(1L << i);
        }
    }

    /**
     * Counts the set bits below index i. With bits 0b1011 and i = 2, the mask is 0b11 and the
     * result is 2. For i of 64 or more with no child, it returns every set bit in this word.
     */
    public int countBitsBefore(int i) {
        NestedBitSet next = (NestedBitSet) child;
        if (next == null) {
            if (i >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & ((1L << i) - 1));
        } else if (i < 64) {
            return Long.bitCount(bits & ((1L << i) - 1));
        } else {
            return next.countBitsBefore(i - 64) + Long.bitCount(bits);
        }
    }

    /**
     * Lazily adds an empty kind-1 word.
     */
    public void ensureChild() {
        if (((NestedBitSet) child) == null) {
            child = new NestedBitSet();
        }
    }

    /**
     * A return code of 0 reports success, 255 calls FfmpegExecutor.cancel(), and any other code
     * marks the save as failed.
     */
    @Override
    public void onProcessFinished(int returnCode) {
        DebugLog.log();
        TtsEditFragment fragment = (TtsEditFragment) child;
        if (returnCode == 0) {
            try {
                TtsEditFragment.updateSaveProgress(fragment, 100);
                fragment.isFail = false;
                // Deletes the file at destFileName if it exists. The result the listener receives
                // is outputFilepath.
                if (fragment.destFileName != null && fragment.destFileName.length() > 0 && new File(fragment.destFileName).exists()) {
                    ActivityUtils.deleteFile(fragment.destFileName);
                }
                String title = fragment.title;
                DebugLog.log();
                String outputPath = fragment.outputFilepath;
                DebugLog.log();
                DebugLog.log();
                if (fragment.obAudioPickerListener != null) {
                    if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                        AdsManager.getInstance().getClass();
                        StatusListener listener = fragment.obAudioPickerListener;
                        String filePath = fragment.outputFilepath;
                        // Passes bits narrowed to int, so a position outside the int range wraps.
                        listener.onEvent((int) bits, filePath, fragment.title);
                    }
                } else {
                    DebugLog.log();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            DebugLog.log();
            // Reached after a success whether or not the listener ran, so the dialog is always
            // hidden.
            fragment.endTime = System.currentTimeMillis();
            fragment.hideProgressDialog();
            try {
                DebugLog.log();
            } catch (Throwable t) {
                t.printStackTrace();
                if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                    fragment.showMessage(fragment.getString(StringRes.obaudiopicker_please_try_again));
                }
            }
            long endTime = fragment.endTime;
            long startTime = fragment.startTime;
            DebugLog.log();
        } else {
            if (returnCode != 255) {
                // The failure message is shown only while the host is alive, but both flags are
                // set either way.
                fragment.saveing = false;
                fragment.isFail = true;
                if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                    fragment.hideProgressDialog();
                    fragment.showMessage(fragment.getString(StringRes.obaudiopicker_err_fail_to_save));
                }
                return;
            }
            FfmpegExecutor.cancel();
        }
    }

    /**
     * Unlike clearBit, a read at index 64 or above creates the missing words along the way.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((NestedBitSet) child).getBit(i - 64);
        } else if ((bits & (1L << i)) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((NestedBitSet) child).insertBit(i - 64, value);
            return;
        }
        // Bit 63 would be shifted out, so it is saved and carried into bit 0 of the next word.
        // With bits 0b101, insertBit(1, true) gives 0b1001 after the shift and then 0b1011.
        boolean carry = (bits & Long.MIN_VALUE) != 0;
        long mask = (1L << i) - 1;
        long current = bits;
        bits = ((current & ~mask) << 1) | (current & mask);
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The next word is shifted even when the carry is false, so every later bit moves up by
        // one.
        if (carry || ((NestedBitSet) child) != null) {
            ensureChild();
            ((NestedBitSet) child).insertBit(0, carry);
        }
    }

    /**
     * Returns whether bit i was set. Bits above i move down by one. With bits 0b1101, removeBit(2)
     * leaves 0b01 below and 0b1000 above, which rotates to 0b100, for a result of 0b101.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((NestedBitSet) child).removeBit(i - 64);
        }
        long bit = 1L << i;
        long current = bits;
        boolean wasSet = (current & bit) != 0;
        long cleared = current & (~bit);
        bits = cleared;
        long lowMask = bit - 1;
        // Bit i has just been cleared, so the rotation always leaves bit 63 zero, and it can then
        // receive the next word's bit 0.
        bits = (cleared & lowMask) | Long.rotateRight((~lowMask) & cleared, 1);
        NestedBitSet next = (NestedBitSet) child;
        if (next != null) {
            if (next.getBit(0)) {
                setBit(63);
            }
            ((NestedBitSet) child).removeBit(0);
        }
        return wasSet;
    }

    /**
     * Zeroes every word but keeps the chain, so its length is unchanged.
     */
    public void clearAll() {
        bits = 0;
        NestedBitSet next = (NestedBitSet) child;
        if (next != null) {
            next.clearAll();
        }
    }

    /**
     * Creates words as needed. setBit(130) goes two words down and sets bit 2 there.
     */
    public void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((NestedBitSet) child).setBit(i - 64);
            return;
        }
        bits = (1L << i) | bits;
    }

    /**
     * Prints the highest word first and joins words with "xx". Long.toBinaryString drops leading
     * zeros, so the words have no fixed width.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 1:
                if (((NestedBitSet) child) == null) {
                    return Long.toBinaryString(bits);
                }
                NestedBitSet next = (NestedBitSet) child;
                return next.toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }

    /**
     * Log lines are passed to the UI thread only while the host activity is alive and the fragment
     * is added. Otherwise they are dropped.
     */
    @Override
    public void apply(final LogMessage value) {
        Host host = (Host) child;
        if (ActivityUtils.isActivityAlive(host.activity) && host.isAdded()) {
            host.activity.runOnUiThread(new BackgroundTask2(26, this, value));
        }
    }

    public NestedBitSet() {
        kind = 1;
        bits = 0L;
    }
}
