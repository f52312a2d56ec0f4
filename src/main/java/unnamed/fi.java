// Sink (the composition's Applier) under R8's name fi.
package unnamed;

public interface fi extends Sink {
}
