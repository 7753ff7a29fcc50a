package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A ByteString made of two pieces, left then right, without copying them. A rope is balanced
 * when it is at least as long as minLengthByDepth gives for its depth.
 */
public final class RopeByteString extends ByteString {
    /**
     * The shortest length of a balanced rope of each depth: the Fibonacci numbers 1, 1, 2, 3,
     * 5, ... up to Integer.MAX_VALUE, which ends the table.
     */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int treeDepth;

    public RopeByteString(ByteString left, ByteString right, Object unused) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(ByteString piece) {
        return piece instanceof RopeByteString ? ((RopeByteString) piece).treeDepth : 0;
    }

    public int getTreeDepth() {
        return this.treeDepth;
    }

    @Override
    public int size() {
        return this.totalLength;
    }

    public boolean isBalanced() {
        return this.treeDepth >= minLengthByDepth.length || this.totalLength >= minLengthByDepth[this.treeDepth];
    }
}
