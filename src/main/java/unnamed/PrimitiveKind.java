// kotlinx.serialization.descriptors.PrimitiveKind's objects as values (Java reads PrimitiveKind.STRING as a class).
package unnamed;

public final class PrimitiveKind {

    public static final kotlinx.serialization.descriptors.PrimitiveKind STRING = kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE;

    private PrimitiveKind() {
    }
}
