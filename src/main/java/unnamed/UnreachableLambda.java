/*
 * One-argument function object bound to a callback host; the generic invoke checks its argument
 * through qS and then calls the typed overload with null.
 */
package unnamed;

public final class UnreachableLambda
extends fD
implements zv {
    final CallbackHost outer;

    public UnreachableLambda(CallbackHost host) {
        super(1);
        this.outer = host;
    }

    public final Object invoke(CallbackValue it) {
        Intrinsics.checkParameter(it, "it");
        throw null;
    }

    @Override
    public Object invoke(Object object) {
        qS.checkValue(object);
        return this.invoke(null);
    }
}
