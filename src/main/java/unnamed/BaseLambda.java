package unnamed;

/**
 * The same base of function objects under the name some of them use.
 */
public abstract class BaseLambda extends LambdaBase {
    public BaseLambda(int arity) {
        super(arity);
    }
}
