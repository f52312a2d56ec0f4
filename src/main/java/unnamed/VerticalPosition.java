// The rulers block of MeasureScope.layout (a Function1 on RulerScope) as SizedBitmapFactory names it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface VerticalPosition extends Function1<Object, Object> {
}
