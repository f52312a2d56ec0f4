/*
 * Executor that posts each task to an Android Handler. With id 0 the held object is the handler
 * itself; with any other id the handler is taken from a MultiTypeHolder's secondary field.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
   public final byte $id;
   public final Object handler;

   public HandlerExecutor(Object handler, byte id) {
      this.$id = id;
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      byte id = this.$id;
      Object target = this.handler;
      switch (id) {
         case 0:
            ((Handler)target).post(runnable);
            break;
         default:
            ((Handler)((MultiTypeHolder)target).secondary).post(runnable);
      }
   }
}
