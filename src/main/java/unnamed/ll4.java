// kotlinx.serialization.descriptors.SerialDescriptor under R8's name ll4 (b() is its serialName).
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public interface ll4 extends SerialDescriptor {

    default String b() {
        return getSerialName();
    }

    /** A real descriptor seen as an ll4: every call is handed on to it. */
    final class Of implements ll4 {

        public final SerialDescriptor descriptor;

        public Of(SerialDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override public String getSerialName() { return descriptor.getSerialName(); }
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
        @Override public boolean equals(Object other) { return other instanceof Of ? descriptor.equals(((Of) other).descriptor) : descriptor.equals(other); }
        @Override public int hashCode() { return descriptor.hashCode(); }
        @Override public String toString() { return descriptor.toString(); }
    }
}
