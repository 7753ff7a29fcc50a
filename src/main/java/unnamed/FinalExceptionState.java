/*
 * State subclass that carries the single Throwable it was built with.
 */
package unnamed;

public final class FinalExceptionState extends BaseState {
    public final Throwable finalException;

    public FinalExceptionState(Throwable finalException) {
        super();

        this.finalException = finalException;
    }
}
