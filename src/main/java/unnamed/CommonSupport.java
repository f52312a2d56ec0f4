// R8-merged static holder of Compose's materializeModifier and kotlinx.coroutines' Channel().
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CommonSupport {

    /** The modifier with its composed elements materialized in composer. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Channel$default(capacity, mask, marker): mask bit 0 defaults capacity (RENDEZVOUS), bits 1 and 2 default onBufferOverflow
     * (SUSPEND) and onUndeliveredElement (none); Channel() with all defaults is a rendezvous channel.
     */
    public static Channel newChannel(int capacity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = Channel.RENDEZVOUS;
        }
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (Function1) null);
    }
}
