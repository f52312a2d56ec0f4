// kotlinx.serialization.Serializable under the name SerializableMarker: on a Java class it only marks the class as a serialized model.
package unnamed;

public @interface SerializableMarker {
}
