/*
 * A listener with one no-argument method that returns an Object.
 */
package unnamed;

public interface ZeroArgSupplier extends BaseListener {
    Object invoke();
}
