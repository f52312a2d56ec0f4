/*
 * Subclass of h0 implementing yr0 that passes its coroutine context and flag to h0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class zr0 extends h0 implements yr0 {

   public zr0(final CoroutineContext context, final boolean defaultValue) {
      super(context, defaultValue);
   }
}
