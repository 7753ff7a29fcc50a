/*
 * One-argument callback that resumes the stored continuation successfully with Unit and ignores
 * the throwable it receives; the Object overload casts its argument and returns Unit.
 */
package unnamed;

public final class ResumeUnitCallback extends BaseLambda implements ThrowableCallback {
    final Continuation2 cont;

    public ResumeUnitCallback(Continuation2 cont) {
        super(1);
        this.cont = cont;
    }

    @Override
    public Object invoke(Object throwable) {
        this.invoke((Throwable) throwable);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Throwable it) {
        this.cont.resumeWith(ResultWrapper.constructor_impl(UnitValue.INSTANCE));
    }
}
