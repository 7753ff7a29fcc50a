/*
 * Callback that receives a single result with no static type; implementers cast it themselves.
 */
package unnamed;

public interface ResultCallback3 {
  void onResult(Object result);
}
