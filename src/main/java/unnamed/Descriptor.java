// A real kotlinx.serialization SerialDescriptor under the app's names (Descriptor, MessageDescriptor, ...): every call is handed on.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Wraps a descriptor made by the library (a primitive or class descriptor, whose classes are
 * final or internal) so it can be held under the names the callers declare. Two wrappers of equal
 * descriptors are equal.
 */
public class Descriptor implements SerialDescriptor {

    /** The real descriptor. */
    public final SerialDescriptor descriptor;

    /** Its serial name, which callers read as a field. */
    public final String serialName;

    public Descriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        this.serialName = descriptor.getSerialName();
    }

    @Override public String getSerialName() { return serialName; }
    @Override public SerialKind getKind() { return descriptor.getKind(); }
    @Override public boolean isNullable() { return descriptor.isNullable(); }
    @Override public boolean isInline() { return descriptor.isInline(); }
    @Override public int getElementsCount() { return descriptor.getElementsCount(); }
    @Override public List<Annotation> getAnnotations() { return descriptor.getAnnotations(); }
    @Override public String getElementName(int index) { return descriptor.getElementName(index); }
    @Override public int getElementIndex(String name) { return descriptor.getElementIndex(name); }
    @Override public List<Annotation> getElementAnnotations(int index) { return descriptor.getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return descriptor.getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return descriptor.isElementOptional(index); }

    @Override
    public boolean equals(Object other) {
        return other instanceof Descriptor ? descriptor.equals(((Descriptor) other).descriptor) : descriptor.equals(other);
    }

    @Override
    public int hashCode() {
        return descriptor.hashCode();
    }

    @Override
    public String toString() {
        return descriptor.toString();
    }
}
