// A composable content lambda (composer, changed flags): kotlin's Function2 under another name.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContentFunction extends Function2 {
}
