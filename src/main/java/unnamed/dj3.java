// The composer's composition locals under the name dj3: a CompositionLocalScope.
package unnamed;

public class dj3 extends LocalValues {

    public dj3(androidx.compose.runtime.CompositionLocalMap map) {
        super(map);
    }
}
