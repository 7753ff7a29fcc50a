/*
 * Combines PropertyInfo and ThrowableCallback with access to a delegate object and its
 * PropertyGetter.
 */
package unnamed;

public interface DelegatingGetter extends PropertyInfo, ThrowableCallback {

	Object getDelegate(Object obj);

	PropertyGetter getGetter();

}
