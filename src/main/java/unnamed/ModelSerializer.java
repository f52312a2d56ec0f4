// kotlinx.serialization.internal.GeneratedSerializer (a model's plugin-generated serializer) under the name ModelSerializer.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface ModelSerializer<T> extends GeneratedSerializer<T>, MessageSerializer<T> {

    /** The shared serializer ModelCompanion hands out (its model is not in the sources). */
    ModelSerializer<?> INSTANCE = ModelValueSerializer.INSTANCE;
}
