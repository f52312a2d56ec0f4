package unnamed;

/** foundation-layout's SizeKt as one file reads it: fillMaxSize is Modifier.fillMaxSize(). */
public final class SizeKt {

    public static final ModifierChain fillMaxSize = SizeModifiers.FILL_MAX_SIZE;

    private SizeKt() {
    }
}
