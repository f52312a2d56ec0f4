// A kotlin.reflect.KType for Java implementations: a type built at run time (typeOf) carries no annotations.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KType;

public interface AnnotatedKType extends KType {
    @Override
    default List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }
}
