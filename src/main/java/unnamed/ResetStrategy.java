/*
 * Two-valued choice between RECREATE and WIPE, with no fields or behavior.
 */
package unnamed;

public enum ResetStrategy {
    RECREATE,
    WIPE;

    ResetStrategy() {
    }
}
