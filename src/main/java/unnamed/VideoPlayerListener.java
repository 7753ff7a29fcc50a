/*
 * Adds no members and only names a subtype of BaseListener.
 */
package unnamed;

public interface VideoPlayerListener extends BaseListener {
}
