// kotlinx.serialization.Serializable under the name SerializableType: on a Java class it only marks the class as a serialized model.
package unnamed;

public @interface SerializableType {
}
