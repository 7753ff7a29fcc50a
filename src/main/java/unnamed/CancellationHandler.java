/*
 * Adapts a throwable callback into a one-argument function: on invocation it builds a cancellation
 * from the stored callback and element, and dispatches it on the stored context only when one is
 * returned.
 */
package unnamed;

public final class CancellationHandler extends LambdaBase implements ThrowableCallback {
    final ThrowableCallback $this_bindCancellationFun;
    final Object $element;
    final ExecutionContext $context;

    public CancellationHandler(ThrowableCallback bindCancellationFun, Object element, ExecutionContext context) {
        super(1);
        this.$this_bindCancellationFun = bindCancellationFun;
        this.$element = element;
        this.$context = context;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry casts its argument to Throwable, so any other type fails with
        // ClassCastException; the result is always the shared Omittable instance.
        invoke((Throwable) o);
        return Omittable.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        ThrowableCallback bindCancellationFun = this.$this_bindCancellationFun;
        Object element = this.$element;
        ExecutionContext context = this.$context;
        Cancellation createCancellation = BitmapUtil.createCancellation(bindCancellationFun, element, null);
        if (createCancellation != null) {
            Preconditions2.dispatchCancel(context, createCancellation);
        }
    }
}
