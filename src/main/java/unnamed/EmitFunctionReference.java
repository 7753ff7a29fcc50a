/*
 * Exposes the emit method of FlowCollector as a function of three arguments: the collector, the
 * value and the continuation. One shared INSTANCE serves all callers.
 */
package unnamed;

public final class EmitFunctionReference extends FunctionReferenceBase implements SuspendFunction {
   public static final EmitFunctionReference INSTANCE = new EmitFunctionReference();

   public EmitFunctionReference() {
      super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   public final Object invoke(FlowCollector collector, Object value, Continuation continuation) {
      return collector.emit(value, continuation);
   }

   @Override
   public Object invoke(Object collector, Object value, Object continuation) {
      // Casts each argument and forwards it; arguments of the wrong type throw ClassCastException.
      return invoke((FlowCollector) collector, value, (Continuation) continuation);
   }
}
