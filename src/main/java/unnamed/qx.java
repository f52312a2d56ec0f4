// A source that an AccountLoadContinuation frame keeps across a suspension (R8 name qx).
package unnamed;

public interface qx {
}
