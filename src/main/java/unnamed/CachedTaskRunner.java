/*
 * Queued task that runs one connection attempt and hands its result to a finder, but only while
 * that finder still lists the plan as in flight.
 */
package unnamed;

public final class CachedTaskRunner extends QueuedTask {
   public final ConnectionPlan source;
   public final ConnectionFinder store;

   public CachedTaskRunner(String name, ConnectionPlan source, ConnectionFinder store) {
      super(name, true);
      this.source = source;
      this.store = store;
   }

   @Override
   public final long runTask() {
      try {
         ConnectionPlan plan = this.source;

         ConnectionResult outcome;
         try {
            outcome = plan.connect();
         } catch (Throwable error) {
            // A failing connect() is not rethrown; it becomes a result carrying the plan and the
            // error, so the in-flight check below still sees an outcome.
            outcome = new ConnectionResult(plan, error, 2);
         }

         ConnectionFinder finder = this.store;
         if (finder.inFlight.contains(plan)) {
            finder.results.put(outcome);
         }

         // Returns -1 after every run.
         return -1L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
