// The value a FrameCallbackLambda of variant 3 is started with (it only returns Unit).
package unnamed;

public interface EventPayload {
}
