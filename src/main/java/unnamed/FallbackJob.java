/*
 * An AbstractJob subtype that adds no members of its own.
 */
package unnamed;

public final class FallbackJob extends AbstractJob {
}
