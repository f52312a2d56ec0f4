// kotlin.jvm.functions.Function0 under its shrunk name: the app's classes write its body as b(); invoke hands on to it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface un1 extends ro1, Function0<Object> {

    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
