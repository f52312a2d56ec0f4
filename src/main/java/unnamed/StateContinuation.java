package unnamed;

public final class StateContinuation extends Continuation2 {
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final DialogApi this$0;

   public StateContinuation(DialogApi api, Continuation2 completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags this call as a resumption for deleteDialog's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteDialog(null, null, this);
   }
}
