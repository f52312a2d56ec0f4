// kotlinx.serialization.KSerializer under the name TypeSerializer (a destination's serializer).
package unnamed;

public interface TypeSerializer<T> extends MessageSerializer<T> {
}
