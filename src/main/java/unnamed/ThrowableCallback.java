package unnamed;

/**
 * A function of one argument (a value, a line, a failure...) returning a result.
 */
public interface ThrowableCallback {
    Object invoke(Object obj);
}
