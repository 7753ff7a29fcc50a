/*
 * Extends BaseListener and declares nothing more, so it only marks implementers.
 */
package unnamed;

public interface AdvancedListener extends BaseListener {
}
