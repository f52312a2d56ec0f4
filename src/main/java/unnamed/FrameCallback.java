// A frame's time as the recomposer frame body hands it to its FrameClock (merged lambda class; kind 1).
package unnamed;

public final class FrameCallback {
    public final long frameTimeNanos;
    public final byte kind;

    public FrameCallback(long frameTimeNanos, byte kind) {
        this.frameTimeNanos = frameTimeNanos;
        this.kind = kind;
    }
}
