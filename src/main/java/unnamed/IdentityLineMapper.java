/*
 * Singleton function object that returns each line unchanged after a null check. The Object
 * overload casts its argument to String, so any other argument type fails with ClassCastException.
 */
package unnamed;

public final class IdentityLineMapper extends LambdaBase implements ThrowableCallback {
    public static final IdentityLineMapper INSTANCE = new IdentityLineMapper();

    public IdentityLineMapper() {
        super(1);
    }

    public final String invoke(String str) {
        Preconditions2.checkNotNullParameter(str, "line");
        return str;
    }

    @Override // unnamed.ThrowableCallback
    public Object invoke(Object obj) {
        return invoke((String) obj);
    }
}
