// The repository whose work a ScopedContextHolder scopes to its coroutine context.
package unnamed;

public interface ScopeRepository {
}
