/*
 * An ObjectPool whose kind, fixed at construction, picks the delegate type: 0 gives ArrayPoolKey,
 * and any other value gives PoolKey, each built with this pool.
 */
package unnamed;

public final class ProviderFactory extends ObjectPool {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    public final Task2 createDelegate() {
        switch (this.kind) {
            case 0:
                return new ArrayPoolKey(this);
            default:
                return new PoolKey(this);
        }
    }

}
