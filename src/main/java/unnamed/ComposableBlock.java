// A composable lambda (the runtime's ComposableLambda: a Function2/Function3... taking the composer) as the app's Java holds it.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public interface ComposableBlock extends ComposableLambda {
}
