// FilePublishedEvent's companion: serializer() is what kotlinx's lookup calls on a Java model.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return FilePublishedSerializer.INSTANCE;
    }
}
