/*
 * Wraps a sequence so it can be iterated once. getAndSet hands the source to exactly one iterator
 * call, even across threads, and every later call reaches the illegal-state error.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
   public final AtomicReference sourceRef;

   public OnceSequence(ItemSequence source) {
      this.sourceRef = new AtomicReference<>(source);
   }

   @Override
   public final Iterator iterator() {
      ItemSequence source = (ItemSequence)this.sourceRef.getAndSet(null);
      if (source != null) {
         return source.iterator();
      } else {
         Preconditions.illegalState("This sequence can be consumed only once.");
         return null;
      }
   }
}
