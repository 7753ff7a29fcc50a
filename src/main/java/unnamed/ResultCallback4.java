/*
 * A callback that receives a ResultData together with an int index.
 */
package unnamed;

public interface ResultCallback4 {
    public void onResult(ResultData data, int index);
}
