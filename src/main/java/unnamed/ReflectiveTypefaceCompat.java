/*
 * Creates a Typeface from one font family object by reflectively calling
 * Typeface.createFromFamiliesWithDefault. The object is placed in a one-element array of the
 * family class, with "sans-serif" as the default family name and two int arguments of -1.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCompat extends FontFamilyTypefaceCompat {
    @Override // unnamed.FontFamilyTypefaceCompat
    public final Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // fontFamilyClass and createFromFamiliesMethod come from the superclass. Access and
            // invocation failures are rethrown as an unchecked RuntimeException.
            return (Typeface) createFromFamiliesMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // unnamed.FontFamilyTypefaceCompat
    public final Method findCreateMethod(Class cls) throws NoSuchMethodException {
        Class<Typeface> cls2 = Typeface.class;
        Method declaredMethod = cls2.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // The method is not public API, so access is forced before the method is returned for
        // later calls.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
