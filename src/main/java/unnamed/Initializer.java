/*
 * Contract for building a T from a Context and naming the Initializer classes it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

	T create(Context context);

	List<Class<? extends Initializer<?>>> dependencies();

}
