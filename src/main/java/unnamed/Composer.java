// The composer (androidx.compose.runtime.Composer) under the member names the decompiled callers use.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

/**
 * The real Composer under the names the callers use: R8's short names (c0, q, O, l0, ...) and the
 * decompiler's guesses (shouldRun, nextSlot, endGroup, ...). Each hands on to the real member. The
 * runtime's composer does not implement this interface; {@link #of} wraps it in a ComposerAdapter.
 * The aliases ComposerImpl, ip1, UiComposer, ComposerRef and ComposerHandle extend this one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface Composer extends androidx.compose.runtime.Composer {

    /** The value rememberedValue() gives for an empty slot (Composer.Companion.Empty). */
    Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    /** The given composer as this interface: itself when it is one, else a ComposerAdapter on it. */
    static ComposerAdapter of(Object composer) {
        if (composer instanceof ComposerAdapter) {
            return (ComposerAdapter) composer;
        }
        return new ComposerAdapter((androidx.compose.runtime.Composer) composer);
    }

    // Groups: startRestartGroup, startReplaceGroup, startMovableGroup, and the end of a group or node.

    default void d0(int key) { startRestartGroup(key); }

    default void c0(int key) { startReplaceGroup(key); }

    default void beginGroup(int key) { startReplaceGroup(key); }

    default void openSubGroup(int key) { startReplaceGroup(key); }

    default void a0(int key, Object dataKey) { startMovableGroup(key, dataKey); }

    /** Ends the open node when isNode holds, else the open group. */
    default void q(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    default void end(boolean isNode) { q(isNode); }

    default void endGroup(boolean isNode) { q(isNode); }

    default void endReplaceableGroup(boolean isNode) { q(isNode); }

    /** endRestartGroup(), its scope as a RestartScope (null when nothing read in the group). */
    default k44 u() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new k44(scope);
    }

    // Skipping: shouldExecute(parametersChanged, flags) and skipToGroupEnd().

    default boolean T(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    default boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    default boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    default boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    default boolean shouldRecompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    default void W() { skipToGroupEnd(); }

    default void skipGroup() { skipToGroupEnd(); }

    // Slots: remember.

    default Object O() { return rememberedValue(); }

    default Object nextSlot() { return rememberedValue(); }

    default Object getRemembered() { return rememberedValue(); }

    default void l0(Object value) { updateRememberedValue(value); }

    default void updateSlot(Object value) { updateRememberedValue(value); }

    default void setRemembered(Object value) { updateRememberedValue(value); }

    // Changes of the parameters.

    default boolean f(Object value) { return changed(value); }

    default boolean isChanged(Object value) { return changed(value); }

    default boolean h(Object value) { return changedInstance(value); }

    default boolean isInstanceChanged(Object value) { return changedInstance(value); }

    default boolean d(int value) { return changed(value); }

    default boolean isIntChanged(int value) { return changed(value); }

    default boolean g(boolean value) { return changed(value); }

    default boolean changedFlag(boolean value) { return changed(value); }

    default boolean isBooleanChanged(boolean value) { return changed(value); }

    default boolean e(long value) { return changed(value); }

    default boolean changedLong(long value) { return changed(value); }

    // Nodes: startReusableNode, createNode / useNode.

    default void f0() { startReusableNode(); }

    default void beginNode() { startReusableNode(); }

    default void k(Function0 factory) { createNode(factory); }

    default void o0() { useNode(); }

    default void reuseNode() { useNode(); }

    // Composition locals.

    default Object j(Object local) { return consume((CompositionLocal) local); }

    default Object readLocal(Object local) { return consume((CompositionLocal) local); }

    default dj3 l() { return new dj3(getCurrentCompositionLocalMap()); }

    default dj3 currentLocals() { return l(); }

    default dj3 localValues() { return l(); }

    default CompositionLocalScope currentCompositionLocalScope() { return l(); }

    default CompositionLocalScope currentLocalScope() { return l(); }

    default CompositionLocalScope localScope() { return l(); }

    default CompositionLocalMap currentCompositionLocalMap() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
}
