/*
 * Holds every argument of one PlayerViews.player call so that the composable can be run again
 * later. invoke takes the Composer and an Integer and uses the Integer only for a type check. It
 * calls player with the stored values and recomputed changed flags, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PlayerSetup implements BinaryFunction {
    public final String text;
    public final ComposeConfig config;
    public final Modifier modifier;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int count;
    public final boolean thirdFlag;
    public final int changedFlags;
    public final int defaultFlags;

    public PlayerSetup(String text, ComposeConfig config, Modifier modifier, long firstValue, long secondValue, long thirdValue, long fourthValue, int firstFlag, boolean secondFlag, int count, int thirdFlag, int changedFlags, int defaultFlags) {
        this.text = text;
        this.config = config;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        // Int flags are stored as booleans, where any nonzero value is true, and turned back into
        // 1 or 0 at the call. A firstFlag of 2 therefore reaches player as 1.
        this.firstFlag = firstFlag != 0;
        this.secondFlag = secondFlag;
        this.count = count;
        this.thirdFlag = thirdFlag != 0;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags runs. For example, a stored 4
        // goes in as 5.
        int changed = LoadPredicates.updateChangedFlags(this.changedFlags | 1);
        PlayerViews.player(this.text, this.config, this.modifier, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.firstFlag ? 1 : 0, this.secondFlag, this.count, this.thirdFlag ? 1 : 0, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
