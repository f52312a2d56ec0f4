// A navigation destination that carries a value (MemoryKey's project): a Destination.
package unnamed;

public interface KeyedEntity extends Destination {
}
