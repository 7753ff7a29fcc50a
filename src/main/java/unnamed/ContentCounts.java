/*
 * Mutable count, width and height, each zero until assigned.
 */
package unnamed;

public final class ContentCounts implements Countable {
    public int count;
    public int width;
    public int height;

}
