package unnamed;

/**
 * Base of the small function objects: records how many arguments the function takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
