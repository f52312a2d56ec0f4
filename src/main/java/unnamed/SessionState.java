// The value that FrameCallbackLambda variant 4 is started with (it only checks the resumed result).
package unnamed;

public interface SessionState {
}
