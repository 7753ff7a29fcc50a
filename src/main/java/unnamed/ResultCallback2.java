/*
 * Callback interface that receives one untyped result object through onResult2.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult2(Object result);
}
