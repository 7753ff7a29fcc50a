/*
 * Intrinsics subclass whose only behaviour of its own is printing as SUCCESS.
 */
package unnamed;

public final class ResultSuccess extends Intrinsics {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
