package unnamed;

/**
 * Continuation that stores the resumed result and re-enters owner.invokeSuspend, passing itself as
 * the saved state.
 */
public final class ContinuationWrapper extends Continuation2 {
   public Object result;
   public int resultIndex;
   public final LabelledStateMachine owner;

   public ContinuationWrapper(LabelledStateMachine owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended state machine.
      this.resultIndex |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(null, this);
   }
}
