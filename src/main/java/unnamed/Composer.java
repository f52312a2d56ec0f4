// The composer (androidx.compose.runtime.Composer) under the member names the decompiled callers use.
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The real Composer under the names the callers use: R8's short names (c0, q, O, l0, ...) and the
 * decompiler's guesses (shouldRun, nextSlot, endGroup, ...). Each hands on to the real member. The
 * runtime's composer does not implement this interface; {@link #of} wraps it in an Adapter.
 * The aliases ComposerImpl, ip1, UiComposer, ComposerRef and ComposerHandle extend this one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface Composer extends androidx.compose.runtime.Composer {

    /** The value rememberedValue() gives for an empty slot (Composer.Companion.Empty). */
    Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    /** The given composer as this interface: itself when it is one, else an Adapter on it. */
    static Adapter of(Object composer) {
        if (composer instanceof Adapter) {
            return (Adapter) composer;
        }
        return new Adapter((androidx.compose.runtime.Composer) composer);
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

    default void k(Object factory) { createNode((Function0) factory); }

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

    /**
     * Wraps the runtime's composer (ComposerImpl, which is final and implements none of the app's
     * names) so the callers' casts to ip1, UiComposer, ComposerRef, ComposerHandle and Composer hold.
     * Members that return the composer return this adapter.
     */
    final class Adapter implements ip1, UiComposer, ComposerRef, ComposerHandle {

        /** The runtime's composer. */
        public final androidx.compose.runtime.Composer real;

        Adapter(androidx.compose.runtime.Composer real) {
            this.real = real;
        }

        @Override public Applier<?> getApplier() { return real.getApplier(); }
        @Override public boolean getInserting() { return real.getInserting(); }
        @Override public boolean getSkipping() { return real.getSkipping(); }
        @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
        @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
        @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
        @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
        @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); }
        @Override public void endReplaceableGroup() { real.endReplaceableGroup(); }
        @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); }
        @Override public void endReplaceGroup() { real.endReplaceGroup(); }
        @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); }
        @Override public void endMovableGroup() { real.endMovableGroup(); }
        @Override public void startDefaults() { real.startDefaults(); }
        @Override public void endDefaults() { real.endDefaults(); }
        @Override public androidx.compose.runtime.Composer startRestartGroup(int key) { real.startRestartGroup(key); return this; }
        @Override public ScopeUpdateScope endRestartGroup() { return real.endRestartGroup(); }
        @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); }
        @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); }
        @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
        @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); }
        @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
        @Override public void skipToGroupEnd() { real.skipToGroupEnd(); }
        @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); }
        @Override public void skipCurrentGroup() { real.skipCurrentGroup(); }
        @Override public void startNode() { real.startNode(); }
        @Override public void startReusableNode() { real.startReusableNode(); }
        @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); }
        @Override public void useNode() { real.useNode(); }
        @Override public void endNode() { real.endNode(); }
        @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); }
        @Override public void endReusableGroup() { real.endReusableGroup(); }
        @Override public void disableReusing() { real.disableReusing(); }
        @Override public void enableReusing() { real.enableReusing(); }
        @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
        @Override public void endToMarker(int marker) { real.endToMarker(marker); }
        @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
        @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
        @Override public Object rememberedValue() { return real.rememberedValue(); }
        @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
        @Override public boolean changed(Object value) { return real.changed(value); }
        @Override public boolean changed(boolean value) { return real.changed(value); }
        @Override public boolean changed(char value) { return real.changed(value); }
        @Override public boolean changed(byte value) { return real.changed(value); }
        @Override public boolean changed(short value) { return real.changed(value); }
        @Override public boolean changed(int value) { return real.changed(value); }
        @Override public boolean changed(float value) { return real.changed(value); }
        @Override public boolean changed(long value) { return real.changed(value); }
        @Override public boolean changed(double value) { return real.changed(value); }
        @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
        @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
        @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return real.shouldExecute(parametersChanged, flags); }
        @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
        @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
        @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
        @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); }
        @Override public void endProviders() { real.endProviders(); }
        @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); }
        @Override public void endProvider() { real.endProvider(); }
        @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
        @Override public void collectParameterInformation() { real.collectParameterInformation(); }
        @Override public CompositionContext buildContext() { return real.buildContext(); }
        @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
        @Override public ControlledComposition getComposition() { return real.getComposition(); }
        @Override public void disableSourceInformation() { real.disableSourceInformation(); }
    }

    /**
     * A composable body (a Function2 of composer and flags, or a Function3/Function4 with one or two
     * parameters before them) that is given the runtime's composer as an Adapter. Two are equal when
     * their bodies are, so a remembered lambda is not updated by a new wrapper of the same body.
     */
    final class Block implements Function2, Function3, Function4, kotlin.jvm.internal.FunctionBase {

        final Object body;

        Block(Object body) {
            this.body = body;
        }

        @Override public Object invoke(Object composer, Object changed) {
            return ((Function2) body).invoke(of(composer), changed);
        }

        @Override public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) body).invoke(p1, of(composer), changed);
        }

        @Override public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) body).invoke(p1, p2, of(composer), changed);
        }

        /**
         * The body's arity, which the runtime checks before it calls a lambda (TypeIntrinsics): a Block answers
         * as its body would, so a body of (scope, composer, changed) is called as a Function3.
         */
        @Override public int getArity() {
            if (body instanceof kotlin.jvm.internal.FunctionBase) {
                return ((kotlin.jvm.internal.FunctionBase) body).getArity();
            }
            return body instanceof Function2 ? 2 : body instanceof Function3 ? 3 : body instanceof Function4 ? 4 : -1;
        }

        @Override public boolean equals(Object other) {
            return other instanceof Block && body.equals(((Block) other).body);
        }

        @Override public int hashCode() {
            return body.hashCode();
        }
    }

    /** The composition locals at this point, as a node's locals setter takes them (currentCompositionLocalMap). */
    default CompositionLocalMap currentScope() { return currentCompositionLocalMap(); }
}
