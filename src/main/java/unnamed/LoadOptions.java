// The kind of an enum entry's descriptor (kotlinx's StructureKind.OBJECT) under the name LoadOptions.DEFAULT.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class LoadOptions {

    /** StructureKind.OBJECT: each entry of an enum is described as an object. */
    public static final SerialKind DEFAULT = StructureKind.OBJECT.INSTANCE;

    private LoadOptions() {
    }
}
