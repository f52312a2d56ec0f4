// A saved boolean array (savedstate's BooleanArrayValue) under R8's name bs: the value zr reads and writes.
package unnamed;

public final class bs {

    /** The array. */
    public final boolean[] a;

    /** The deserialization constructor: bit 0 of seen says the value was read. */
    public bs(int seen, boolean[] value) {
        if ((seen & 1) != 1) {
            throw new tw2("value", "androidx.savedstate.serialization.serializers.BooleanArrayValue");
        }
        this.a = value;
    }
}
