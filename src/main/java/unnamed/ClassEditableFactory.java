/*
 * Editable factory that wraps new text in a ClassEditable using watcherClass when that static is
 * set, and otherwise returns the platform default Editable.
 */
package unnamed;

import android.text.Editable;

public final class ClassEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static Class watcherClass;
    public static volatile ClassEditableFactory instance;

    @Override
    public final Editable newEditable(CharSequence source) {
        Class cls = watcherClass;
        return cls != null ? new ClassEditable(cls, source) : super.newEditable(source);
    }
}
