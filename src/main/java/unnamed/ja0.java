// What kotlin.KotlinNothingValueException is for (final and internal to Kotlin): thrown after a call that returns Nothing came back.
package unnamed;

public final class ja0 extends RuntimeException {

    public ja0() {
        super();
    }
}
