// The kind of a descriptor of a value written as one string (kotlinx.serialization's PrimitiveKind.STRING), under the name Syntax.PROTO3.
package unnamed;

public final class Syntax {

    public static final kotlinx.serialization.descriptors.PrimitiveKind PROTO3 = PrimitiveKind.STRING;

    private Syntax() {
    }
}
