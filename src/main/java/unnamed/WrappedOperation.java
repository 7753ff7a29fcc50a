package unnamed;

/**
 * Passes an operation on to another data source: each call goes to the wrapped operation
 * unchanged. continuation is the caller's, when there is one.
 */
public final class WrappedOperation implements ContextOperation {
    public final ContextOperation operation;
    public final Continuation3 continuation;

    public WrappedOperation(ContextOperation operation, Continuation3 continuation) {
        this.operation = operation;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object accumulator, Object element) {
        return this.operation.invoke(accumulator, element);
    }
}
