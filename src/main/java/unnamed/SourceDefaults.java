// The status a source selection starts from (MultiActionTask case 24).
package unnamed;

public final class SourceDefaults {
    public static final Object EMPTY = new Object();

    private SourceDefaults() {
    }
}
