// The value a FrameCallbackLambda of variant 7 is started with (it only returns Unit).
package unnamed;

public interface DataRecord {
}
