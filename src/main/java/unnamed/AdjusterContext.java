// The context an OffsetAdjustedFloat is built in; the adjuster reads nothing from it.
package unnamed;

public interface AdjusterContext {
}
