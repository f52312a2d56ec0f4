package unnamed;

/** A callable reference's owner (kotlin.jvm.internal.ClassBasedDeclarationContainer): its Java class. */
public interface KotlinClassRef {
    Class getJavaClass();
}
