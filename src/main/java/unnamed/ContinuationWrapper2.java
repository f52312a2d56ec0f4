/*
 * Resumption object for ApiClient.presignUpload. When resumed, it stores the result, flags the
 * label and calls presignUpload again, passing itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends Continuation2 {
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final ApiClient this$0;

   public ContinuationWrapper2(ApiClient client, Continuation2 completion) {
      super(completion);
      this.this$0 = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Forces the sign bit of label on and leaves its lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.presignUpload(null, null, this);
   }
}
