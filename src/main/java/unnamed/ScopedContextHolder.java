/*
 * Exposes a fixed coroutine context as a CoroutineScope, with a repository reference kept beside
 * it; a null context fails at construction.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedContextHolder implements CoroutineScope {
   public final ScopeRepository repository;
   public final Context2 scope;

   public ScopedContextHolder(ScopeRepository repository, Context2 scope) {
      scope.getClass();
      this.repository = repository;
      this.scope = scope;
   }

   @Override
   public final Context2 getCoroutineContext() {
      return this.scope;
   }
}
