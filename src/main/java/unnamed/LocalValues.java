// The composer's composition locals under the name LocalValues: the CompositionLocalScope that dj3 extends.
package unnamed;

public class LocalValues extends CompositionLocalScope {

    public LocalValues(androidx.compose.runtime.CompositionLocalMap map) {
        super(map);
    }
}
