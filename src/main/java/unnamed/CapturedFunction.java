/*
 * Packs many small one-argument lambdas into one class: the byte kind chosen at construction picks
 * a branch of invoke, and captured holds the single object that branch closes over, cast to
 * whatever type that branch expects. Each call casts the argument and the captured value for its
 * branch and does one short job, such as copying a snapshot, formatting a collection element,
 * recording layout line positions, resolving a file path or checking rule matches. It then returns
 * a value or Unit.INSTANCE. Both fields are final, so one instance runs the same branch on every
 * call, and a kind paired with a captured object of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.node.NodeCoordinator;

import com.zalsano.app.ZalsanoApplication;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class CapturedFunction implements SuspendFunction {

    /**
     * Kind values 0 through 28 select a named branch of invoke; any other byte, negative ones
     * included, runs the default branch. Nothing here ties obj to kind, so a wrong pairing only
     * shows up when invoke casts it.
     */
    public CapturedFunction(Object obj, byte b) {
        this.kind = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(final Object argument) {
        try {
            switch (this.kind) {
                case 0: {
                    final Snapshot errorBehavior = (Snapshot) argument;
                    final Request request = (Request) this.captured;

                    // Calling getClass on a null snapshot throws NullPointerException, so a null
                    // argument fails here before any copy is made.
                    errorBehavior.getClass();

                    // Builds a new Snapshot from the argument, with the captured request passed
                    // into the copy helper and the other object slots null.
                    final Snapshot newState = Snapshot.copy(errorBehavior, null, null, request, null, 447);
                    return newState;
                }
                case 1: {
                    Object result = argument;
                    // The check is by identity: an element that is the enclosing collection itself
                    // prints as a marker instead of its own text. Every other element, null
                    // included, goes through String.valueOf, so null prints as null.
                    return result == (CollectionContainer) this.captured ? "(this Collection)" : String.valueOf(result);
                }
                case 2: {
                    final Subscriber subscriber = (Subscriber) this.captured;
                    final Event event = (Event) argument;
                    event.getClass();

                    // The topic passed to onEvent is joined from subscriber.names on every call,
                    // not stored between events.
                    final String topic = (String) JoinHelper.join(subscriber.names);
                    subscriber.onEvent(event, topic);

                    return Unit.INSTANCE;
                }
                case 3: {
                    final MapContainer container = (MapContainer) this.captured;
                    final Map.Entry entry = (Map.Entry) argument;
                    entry.getClass();

                    // Key and value are each checked by identity against the map itself; e.g. an
                    // entry with key a whose value is the map yields a=(this Map).
                    Object key = (entry.getKey()) != container
                            ? entry.getKey() : "(this Map)";
                    Object value = (entry.getValue()) != container
                            ? entry.getValue() : "(this Map)";

                    return key + "=" + value;
                }
                case 4: {
                    final Holder holder = (Holder) this.captured;
                    final Measure measurable = (Measure) argument;
                    Configuration configuration = (Configuration) holder.configState.getValue();
                    final SuspendFunction2 suspendFunction2 = holder.function;
                    Context context = (Context) holder.contextState.getValue();
                    // When contextState holds null, the context is resolved through TypeHelper
                    // from the holder and ErrorUtils.localContext instead.
                    if (context == null) {
                        context = (Context) TypeHelper.resolve(holder, ErrorUtils.localContext);
                    }
                    suspendFunction2.invoke(measurable, context);

                    return Unit.INSTANCE;
                }
                case 5: {
                    Visitor visitor = (Visitor) this.captured;
                    final Node node = (Node) argument;

                    // Nodes that report Integer.MAX_VALUE as depth are skipped, and nothing is
                    // recorded for them.
                    if (node.depth() != Integer.MAX_VALUE) {
                        // Dirty lines are placed again first, so the positions read below are
                        // current. When the visitor's root is locked, the node is locked only
                        // around placeChildren and then put back in its earlier lock state.
                        if (node.getLines().dirty) {
                            if (visitor.root.isLocked()) {
                                boolean wasLocked = node.isLocked();
                                node.setLocked(true);
                                node.placeChildren();
                                node.setLocked(wasLocked);
                            } else {
                                node.placeChildren();
                            }
                        }

                        // Records each line at its position against the node's own coordinator.
                        for (final Map.Entry entry : (Set<Map.Entry>) node.getLines().positions.entrySet()) {
                            final Key2 line = (Key2) entry.getKey();
                            final int position = ((Number) entry.getValue()).intValue();
                            visitor.record(line, position, node.getCoordinator());
                        }

                        // Walks outward from the coordinator that wraps this node, up to but not
                        // including the root's coordinator. Each coordinator passed records every
                        // line it knows at the position it reports, and the walk moves on through
                        // field D.
                        NodeCoordinator next = node.getCoordinator().getWrappedBy$ui_release();
                        next.getClass();

                        while (!next.equals(visitor.root.getCoordinator())) {
                            final Set<Key2> keys = (Set<Key2>) visitor.linesOf(next).keySet();

                            for (final Key2 key2 : keys) {
                                visitor.record(key2, visitor.positionOf(next, key2), next);
                            }

                            next = next.D;
                            next.getClass();
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 6: {
                    final CompletedStage completedStage = (CompletedStage) this.captured;
                    final UnsafeResult unsafeResult = (UnsafeResult) argument;

                    // Applies the result function to the value held by the completed stage and
                    // returns what it gives back.
                    return unsafeResult.apply(completedStage.value);
                }
                case 7: {
                    final Item item = ((Item) argument);
                    // The selection uses only the item's key.
                    return ((Selector) this.captured).select(item.key);
                }
                case 8: {
                    final Clock clock = (Clock) this.captured;
                    final PropertyReceiver receiver = (PropertyReceiver) argument;
                    // The clock's current reading becomes the handle position, and a new cursor
                    // HandleInfo is set on the receiver on every call.
                    final long position = clock.now();
                    receiver.set(HandleProperties.handle, new HandleInfo(HandleKind.Cursor, position, HandleAnchor.Middle, true));
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Returns FlowUtils.areEqual with the argument first and the captured value
                    // second.
                    return FlowUtils.areEqual(argument, this.captured);
                }
                case 10: {
                    final BorderValue border = (BorderValue) this.captured;
                    final DrawParams drawParams = (DrawParams) argument;

                    drawParams.getClass();

                    // Stores the captured border in the draw scope's property map under
                    // BorderKeys.border.
                    drawParams.scope.properties.put(BorderKeys.border, border);

                    return Unit.INSTANCE;
                }
                case 11: {
                    final DrawTarget drawScope = (DrawTarget) argument;
                    final ColorState colorState = (ColorState) this.captured;

                    // The color state is read on every draw, so the value drawn is the one held at
                    // that moment.
                    final long j = ((ColorValue) colorState.getValue()).value;

                    // A fully transparent color draws nothing
                    if (!ColorUtils.sameValue(
                            j, ColorFactory.create(0.0f, 0.0f, 0.0f, 0.0f, ColorSpace2.sRGB))
                    ) {
                        DrawTarget.drawColor(drawScope, j, 0L, 0L, 0.0f, 126);
                    }

                    return Unit.INSTANCE;
                }
                case 12: {
                    final Transition transition = (Transition) this.captured;
                    final TransitionScope scope = (TransitionScope) argument;
                    scope.getClass();

                    // A pending change is handled before the handle is made: the transition is
                    // cancelled, then a TransitionTask carrying that change is launched in the
                    // transition's own scope. With no pending change, only the handle is created.
                    final PendingChange pending = transition.pending;
                    if (pending != null) {
                        transition.cancel();
                        FlowUtils.launch(transition.scope, null, null, new TransitionTask(transition, pending, null, (byte) 3), 3);
                    }
                    return new TransitionHandle(scope, transition, (byte) 0);
                }
                case 13: {
                    final Pair pair = (Pair) argument;
                    final Pair other = (Pair) this.captured;
                    // Only the value fields of the two pairs are compared.
                    return FlowUtils.areEqual(pair.value, other.value);
                }
                case 14: {
                    final EffectOwner owner = (EffectOwner) this.captured;
                    // The argument is ignored; each call makes a new DisposeAction around the
                    // captured owner. Kinds 14 and 15 differ only in the captured type and the
                    // byte handed to DisposeAction.
                    return new DisposeAction(owner, (byte) 4);
                }
                case 15: {
                    final EffectTarget target = (EffectTarget) this.captured;
                    return new DisposeAction(target, (byte) 6);
                }
                case 16: {
                    final ApiCall call = (ApiCall) argument;
                    final Handler3 handler3 = (Handler3) this.captured;
                    call.getClass();

                    // Parent, context and timeout all come from the call, and timeout is held as a
                    // Long that may be null. The getClass calls throw NullPointerException before
                    // any coroutine starts if parent or context is missing.
                    final ResponseChannel parent = call.getParent();
                    final CoroutineContext context2 = call.getContext();
                    final Long timeoutMillis = Timeouts.timeoutOf(call);
                    parent.getClass();
                    context2.getClass();

                    final CallTask e = new CallTask(parent, handler3, timeoutMillis, null);

                    // Starts the CallTask in the global scope under the call's own context and
                    // returns the result field of what startCoroutine hands back, cast to
                    // ResponseChannel.
                    return (ResponseChannel) MathUtils.startCoroutine(Scopes.global, context2, true, e).result;
                }
                case 17: {
                    final Throwable throwable = (Throwable) argument;
                    final ResponseChannel channel = (ResponseChannel) this.captured;

                    // Only a non-null throwable fails the channel; a null argument returns without
                    // touching it.
                    if (throwable != null) {
                        channel.fail(throwable);
                    }

                    return Unit.INSTANCE;
                }
                case 18: {
                    final SessionOwner owner = (SessionOwner) this.captured;
                    final Session session = (Session) argument;

                    // The session is attached to its owner before it is started.
                    owner.attach(session);
                    session.start();

                    return Unit.INSTANCE;
                }
                case 19: {
                    final Selection selection = (Selection) this.captured;
                    final ChatPart part = (ChatPart) argument;
                    part.getClass();

                    // True only for an IndexedPart whose index is non-null and equals the current
                    // index of the captured selection, which is cast to ItemSelection; e.g. index
                    // 2 with current index 2 gives true, and a null index gives false.
                    if (part instanceof IndexedPart) {
                        final Integer index = ((IndexedPart) part).index;
                        final int current = ((ItemSelection) selection).current.index;
                        if (index != null && index.intValue() == current) {
                            return true;
                        }
                    }
                    return false;
                }
                case 20: {
                    final PropertyReceiver receiver = (PropertyReceiver) this.captured;
                    final TraversableNode traversable = (TraversableNode) argument;
                    traversable.getClass();

                    // The traversable node must be a ConfigurableNode, or the cast throws. It is
                    // flagged updated, its config is applied to the captured receiver, and then it
                    // is invalidated; this branch answers FALSE in every case.
                    final ConfigurableNode node2 = (ConfigurableNode) traversable;
                    node2.updated = true;

                    node2.config.applyTo(receiver);
                    LazyKt.invalidate(node2);

                    return Boolean.FALSE;
                }
                case 21: {
                    final Filter filter = (Filter) this.captured;
                    final Snapshot snapshot = (Snapshot) argument;
                    snapshot.getClass();

                    // Same copy pattern as kind 0, but the captured filter goes into the second
                    // slot.
                    return Snapshot.copy(snapshot, filter, null, null, null, 495);
                }
                case 22: {
                    final CancellationSignal signal = (CancellationSignal) this.captured;
                    // The signal is cancelled only for a non-null throwable.
                    if (((Throwable) argument) != null) {
                        signal.cancel();
                    }

                    return Unit.INSTANCE;
                }
                case 23: {
                    final Handler handler = (Handler) this.captured;
                    // A null argument throws NullPointerException here; otherwise the callback
                    // runs with the argument and null, and its result is returned.
                    argument.getClass();

                    return handler.callback.invoke(argument, null);
                }
                case 24: {
                    final TagLookup tagLookup = (TagLookup) this.captured;
                    final CompositionLocalScope scope = (CompositionLocalScope) argument;
                    scope.getClass();
                    // The search starts from the view held under ViewKeys.localView in the
                    // composition locals.
                    final View view0 = ((ViewHolder3) ComposeRuntime.lookup(scope, ViewKeys.localView)).view;

                    // Walk up the view hierarchy until a view carries the tag
                    View view = view0;
                    while (view != null) {
                        final Object tagValue = view.getTag(tagLookup.getTagKey());
                        if (tagValue != null) {
                            return tagValue;
                        }

                        // The walk stops at the first parent that is not a View, and the branch
                        // then returns null.
                        final ViewParent parent = LazyKt.getParentOf(view);
                        view = parent instanceof View ? (View) parent : null;
                    }

                    return null;
                }
                case 25: {
                    final LokksmithProvider lokksmithProvider = (LokksmithProvider) this.captured;
                    final String path = (String) argument;
                    path.getClass();

                    // Relative paths are resolved against the files directory of the provider's
                    // context, which must be the application class or the cast throws.
                    final File context3 = ((ZalsanoApplication) lokksmithProvider.context).getFilesDir();
                    context3.getClass();

                    final File child = new File(path);
                    final String prefixLength = child.getPath();
                    prefixLength.getClass();

                    final char file = File.separatorChar;
                    // The first separator's index, -1 when there is none, drives the measure of
                    // the root prefix below. With '/' as separator, /data/x gives 1, //srv/share/x
                    // gives 12 and a/b gives 0.
                    final int separatorIndex = StringUtils.indexOfChar(prefixLength, file, 0, 4);

                    // Length of the root part of the path; zero means relative
                    int dequeueIndex = 0;
                    if (separatorIndex == 0) {
                        if (prefixLength.length() > 1 && prefixLength.charAt(1) == file) {
                            // UNC: //<name>/<shared>
                            final int nameEnd = StringUtils.indexOfChar(prefixLength, file, 2, 4);
                            // With no separator after the name, the root is just the first
                            // character; with no separator after the share, the whole path counts
                            // as root.
                            if (nameEnd >= 0) {
                                final int index = StringUtils.indexOfChar(
                                        prefixLength, file, nameEnd + 1, 4);
                                if (index >= 0) {
                                    dequeueIndex = index + 1;
                                } else {
                                    dequeueIndex = prefixLength.length();
                                }
                            } else {
                                dequeueIndex = 1;
                            }
                        } else {
                            // UNIX: /<name>
                            dequeueIndex = 1;
                        }
                    } else if (separatorIndex > 0 && prefixLength.charAt(separatorIndex - 1) == ':') {
                        // DOSish: C:\<name>
                        dequeueIndex = separatorIndex + 1;
                    } else if (separatorIndex == -1 && StringUtils.containsChar(prefixLength, ':')) {
                        // DOSish: C:
                        dequeueIndex = prefixLength.length();
                    }

                    final File f;
                    if (dequeueIndex > 0) {
                        // Absolute
                        f = child;
                    } else {
                        // Relative: resolve against the files directory
                        final String str = context3.toString();
                        str.getClass();

                        // A separator is added only when the directory string does not already end
                        // with one; e.g. /data/files plus a/b gives /data/files/a/b. An empty
                        // directory string skips the separator, leaving just a/b.
                        if (str.length() != 0 && str.charAt(str.length() - 1) != file) {
                            final StringBuilder sb = new StringBuilder(str);
                            sb.append(file);
                            sb.append(child);
                            f = new File(sb.toString());
                        } else {
                            final StringBuilder sb2 = new StringBuilder(str);
                            sb2.append(child);
                            f = new File(sb2.toString());
                        }
                    }

                    // Both outcomes pass through getAbsolutePath, which returns an already
                    // absolute path unchanged.
                    final String absolutePath = f.getAbsolutePath();
                    absolutePath.getClass();

                    return absolutePath;
                }
                case 26: {
                    final RuleSet entries = (RuleSet) this.captured;
                    final Rule rule = (Rule) argument;
                    rule.getClass();

                    // True when no entry's rule matches
                    final EntryIterator iterator = new EntryIterator(entries);
                    boolean matched;
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        final Entry entry = (Entry) iterator.next();
                        matched = false;
                        try {
                            // Declares the checked parse exception for the catch below
                            if (false) {
                                throw (RuleFormatException) null;
                            }
                            final Rule defaultRule = Rule.DEFAULT;
                            // Only type and subtype are taken from the parsed pattern; the entry's
                            // own parameters are used for the rule that is matched against the
                            // argument. A pattern that throws RuleFormatException counts as no
                            // match, and the loop moves on to the next entry.
                            final Rule parsed = RuleParser.parse(entry.pattern);
                            final String type = parsed.type;
                            final String subtype = parsed.subtype;
                            final List parameters = entry.parameters;
                            matched = new Rule(type, subtype, parameters).matches(rule);
                        } catch (RuleFormatException ignored) {
                        }
                    } while (!matched);
                    // Reached as soon as one entry matches.
                    return false;
                }
                case 27: {
                    final CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.captured;
                    final LazyValue lazy = coroutineScopeHolder.resource;
                    final Throwable error = (Throwable) argument;
                    // An error is sent as a Failure event before the cleanup runs.
                    if (error != null) {
                        coroutineScopeHolder.events.send(new Failure(error));
                    }

                    // The resource is closed only if the lazy value was already created, so one
                    // that was never used is not built just to be closed.
                    if (lazy.isInitialized()) {
                        ((Resource) lazy.getValue()).close();
                    }

                    return Unit.INSTANCE;
                }
                case 28: {
                    final Job job = (Job) this.captured;
                    // The argument is ignored; each call cancels the captured job.
                    job.cancel();
                    return Unit.INSTANCE;
                }
                default: {
                    final Animation animation = (Animation) this.captured;
                    final Modifier3 measure = (Modifier3) argument;
                    measure.getClass();

                    // Reads the animation's current progress on every call, converts it with the
                    // receiver's toDp and sets the result as the fraction.
                    final float floatValue = ((Number) animation.progress.getValue()).floatValue() + 0.0f;
                    measure.setFraction(measure.toDp(floatValue));

                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from a branch, checked or not, is rethrown unchanged; sneakyThrow
            // throws first, so its return value is never thrown here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Branch selector, fixed at construction.
     */
    public final byte kind;

    /**
     * The object closed over by the chosen branch; its runtime type must match what that branch
     * casts it to.
     */
    public final Object captured;
}
