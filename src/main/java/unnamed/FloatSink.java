// A receiver of one float value (SwitchFunction kind 0 hands it the supplier's number).
package unnamed;

public interface FloatSink {
    void accept(float value);
}
