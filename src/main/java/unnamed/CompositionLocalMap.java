// The composer's composition locals under the name CompositionLocalMap: a CompositionLocalScope.
package unnamed;

public class CompositionLocalMap extends CompositionLocalScope {

    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap map) {
        super(map);
    }
}
