package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor as a value: the factory that Composer.createNode calls; NodeConstructor is the one used. */
public interface NodeSupplier extends Function0<Object> {
}
