/*
 * Singleton context element that is also its own key, so getKey returns the instance itself.
 * Lookup, removal and combination go through the polymorphic helpers in ContextOperatorsKt. fold
 * hands the accumulator and this one element to the operation a single time.
 */
package unnamed;

public final class EmptyCoroutineContext2 implements ContextElement, ContextKey {

    public static final EmptyCoroutineContext2 INSTANCE = new EmptyCoroutineContext2();

    @Override
    public final Object fold(Object accumulator, ContextOperation operation) {
        Preconditions2.checkNotNull(operation, "operation");
        return operation.invoke(accumulator, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextOperatorsKt.getPolymorphicElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return ContextOperatorsKt.minusPolymorphicKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextOperatorsKt.plusContext(coroutineContext, this);
    }
}
