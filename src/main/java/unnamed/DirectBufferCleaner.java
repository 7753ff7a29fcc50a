package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.PrivilegedAction;

/**
 * Frees a direct (or mapped) buffer's memory now instead of at garbage collection, through the
 * runtime's Unsafe.invokeCleaner; answers whether it could.
 */
public final class DirectBufferCleaner implements PrivilegedAction<Boolean> {
    public final ByteBuffer buffer;

    public DirectBufferCleaner(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Boolean run() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Method invokeCleaner = unsafeClass.getMethod("invokeCleaner", ByteBuffer.class);
            invokeCleaner.invoke(field.get(null), buffer);
            return Boolean.TRUE;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return Boolean.FALSE;
        }
    }
}
