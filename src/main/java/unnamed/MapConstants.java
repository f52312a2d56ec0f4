// The empty control group a scatter map starts from (MultiActionTask case 15 reads it).
package unnamed;

public final class MapConstants {
    public static final long[] EMPTY_GROUP = new long[] {0x8080808080808080L, -1L};

    private MapConstants() {
    }
}
