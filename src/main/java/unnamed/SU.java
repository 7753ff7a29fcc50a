package unnamed;

/**
 * Progress callbacks with no use in MultiCallbackAdapter, which implements each as empty.
 */
public interface SU {
    void j(int i);

    void m(int i);

    void n();

    void o(int i, float v);
}
