// A reference to a member that can be looked up by reflection (MethodReference).
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface ReflectiveTarget {

    /** The declared method the reference names, or null if the class declares none that matches. */
    GenericDeclaration resolveGenericDeclaration();
}
