// kotlinx.serialization's @Serializable under the name SerializableModel: on a Java class it only marks the class as a serialized model.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableModel {
}
