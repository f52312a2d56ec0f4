/*
 * Five phases in declared order: Idle, three mutating variants, then Handoff.
 */
package unnamed;

public enum MutationPhase {
   Idle,
   MutatingPendingCatchUp,
   MutatingCatchingUp,
   Mutating,
   Handoff;

   MutationPhase() {
   }
}
