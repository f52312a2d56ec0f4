/*
 * Five phases: measuring, laying out, their lookahead variants, and idle.
 */
package unnamed;

public enum MeasurePass {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle,
}
