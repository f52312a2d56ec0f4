// kotlinx.serialization.Serializable under the name SerialModel: on a Java class it only marks the class as a serialized model.
package unnamed;

public @interface SerialModel {
}
