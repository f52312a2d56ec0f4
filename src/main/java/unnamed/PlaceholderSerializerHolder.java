/*
 * Returns the shared PlaceholderSerializer instance on each serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PlaceholderSerializerHolder {
    public final KSerializer serializer() {
        return PlaceholderSerializer.INSTANCE;
    }
}
