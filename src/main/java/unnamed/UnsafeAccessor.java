/*
 * Gives typed field and array access through a held Unsafe. The int, long and Object reads and
 * writes and the offset queries go straight to it, while byte, boolean, float, double and
 * raw-address access are left to subclasses. Offsets come from getObjectFieldOffset for fields, or
 * getArrayBaseOffset plus index times getArrayIndexScale for arrays, and the get and put methods
 * take them together with the target object.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Wrapper for {@link sun.misc.Unsafe}.
 */
public abstract class UnsafeAccessor {

    public final int getArrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    /**
     * An element's offset is the base plus the index times this scale; with a base of 16 and a
     * scale of 4, index 3 sits at 28.
     */
    public final int getArrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public abstract void copyMemory(long address, byte[] target, long offset);

    public final long getObjectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }
    /**
     * Assigned once in the constructor and used by every concrete method.
     */
    public final Unsafe unsafe;

    public abstract boolean getBoolean(Object obj, long offset);


    public abstract float getFloat(Object obj, long offset);


    public final int getInt(Object obj, long offset) {
        return this.unsafe.getInt(obj, offset);
    }

    public final long getLong(Object obj, long offset) {
        return this.unsafe.getLong(obj, offset);
    }

    public final Object getObject(Object obj, long offset) {
        return this.unsafe.getObject(obj, offset);
    }

    public abstract byte getByte(Object obj, long offset);


    public abstract double getDouble(Object obj, long offset);


    public abstract byte getByteFromAddress(long address);

    public abstract long getLongFromAddress(long address);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public final void putInt(Object obj, long offset, int value) {
        this.unsafe.putInt(obj, offset, value);
    }

    public final void putLong(Object obj, long offset, long value) {
        this.unsafe.putLong(obj, offset, value);
    }

    public final void putObject(Object obj, long offset, Object value) {
        this.unsafe.putObject(obj, offset, value);
    }

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract void putDouble(Object obj, long offset, double value);

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

}
