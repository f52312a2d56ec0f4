/*
 * Runs one of many small UI and state actions chosen by a byte tag, with three untyped slots
 * holding that action's inputs. Each constructor fixes the tag and fills the slots, and run casts
 * them back according to the tag. Most branches set a state holder, call a callback, or launch a
 * coroutine through FlowUtils.launch, then return UnitValue.INSTANCE. A few return a computed
 * value instead: bounds, a Boolean, a listener, a page, a byte count or a measure scope.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AbstractComposeView;

import com.zalsano.app.plus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiActionTask implements BoundsSupplier {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte tag;

    public MultiActionTask(SheetStateHolder sheetState, SheetAction primaryAction, SheetAction secondaryAction, SheetAction unusedAction) {
        tag = (byte) 5;
        first = sheetState;
        second = primaryAction;
        third = secondaryAction;
    }

    /**
     * The third argument goes into third and the fourth into second, so branches built by this
     * constructor read their slots in swapped order.
     */
    public MultiActionTask(Object obj, StateHolder stateHolder, StateHolder stateHolder2, byte b) {
        tag = b;
        first = obj;
        third = stateHolder;
        second = stateHolder2;
    }

    /**
     * Tag 10 keeps the current mode string in second and the callback in first.
     */
    public MultiActionTask(String str, ValueCallback callback, StateHolder stateHolder) {
        tag = (byte) 10;
        second = str;
        first = callback;
        third = stateHolder;
    }

    /**
     * The caller chooses the tag here, so the slot types must match what that branch of run casts
     * them to.
     */
    public MultiActionTask(Object obj, Object obj2, Object obj3, byte b) {
        tag = b;
        first = obj;
        second = obj2;
        third = obj3;
    }

    public MultiActionTask(ValueCallback callback, Resources resources, StateHolder stateHolder) {
        tag = (byte) 0;
        AppUpdater appUpdater = AppUpdater.INSTANCE;
        first = callback;
        second = resources;
        third = stateHolder;
    }

    @Override // unnamed.BoundsSupplier
    public final Object run() {
        byte b = tag;
        Object result = null;
        boolean z = false;
        Integer num = null;
        switch (b) {
            // The callback gets the checking message before the update check coroutine is launched
            // on AppUpdater.scope, so that message comes first.
            case 0:
                ValueCallback callback = (ValueCallback) first;
                Resources resources = (Resources) second;
                AppUpdater appUpdater = AppUpdater.INSTANCE;
                StateHolder stateHolder = (StateHolder) third;
                AppUpdater appUpdater2 = AppUpdater.INSTANCE;
                stateHolder.setValue(Boolean.FALSE);
                AppUpdater appUpdater3 = AppUpdater.INSTANCE;
                String string = resources.getString(R.string.update_checking);
                string.getClass();
                callback.invoke(string);
                FlowUtils.launch(AppUpdater.scope, null, null, new BranchingCoroutine(new CheckHandler(callback, resources, (byte) 2), null, (byte) 3), 3);
                return UnitValue.INSTANCE;
            // The state holder is cleared before the connect coroutine is launched.
            case 1:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) first;
                AgentApiClient agentApiClient = (AgentApiClient) second;
                ((StateHolder) third).setValue(Boolean.FALSE);
                FlowUtils.launch(coroutineScope2, null, null, new ConnectCoroutine(agentApiClient, null, (byte) 0), 3);
                return UnitValue.INSTANCE;
            // Navigates with a one-element destination list holding only HomeDestination.
            case 2:
                NavigationActions.navigate((NavigationController) first, (CoroutineScope2) second, (NavigationOptions) third, CollectionUtils.listOf(HomeDestination.INSTANCE));
                return UnitValue.INSTANCE;
            // The lock is released before the shared counter is decremented.
            case 3:
                LockHandle lockHandle = (LockHandle) first;
                LockOwner lockOwner = (LockOwner) second;
                IntHolder intHolder = (IntHolder) third;
                lockHandle.release();
                AtomicInteger atomicState = (AtomicState) lockOwner.state;
                int expected = intHolder.value;
                int current;
                // Decrement the state only while its bits 27-30 match the expected value.
                do {
                    current = atomicState.get();
                } while (!atomicState.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                return UnitValue.INSTANCE;
            // Nothing happens, and the holder keeps its value, unless the state is active.
            case 4:
                DismissibleState dismissibleState = (DismissibleState) first;
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) second;
                StateHolder stateHolder2 = (StateHolder) third;
                if (dismissibleState.isActive()) {
                    FlowUtils.launch(coroutineScope22, null, null, new DismissCoroutine(dismissibleState, null, (byte) 1), 3);
                    stateHolder2.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
            case 5:
                SheetStateHolder sheetState = (SheetStateHolder) first;
                SheetAction sheetAction = (SheetAction) second;
                SheetAction sheetAction2 = (SheetAction) third;
                sheetState.primaryAction = sheetAction;
                sheetState.secondaryAction = sheetAction2;
                return UnitValue.INSTANCE;
            // Returns TRUE whether or not the expanded anchor exists and a coroutine is launched.
            case 6:
                SheetStateHolder sheetState2 = (SheetStateHolder) first;
                CoroutineScope2 coroutineScope23 = (CoroutineScope2) second;
                SheetStateHolder sheetState3 = (SheetStateHolder) third;
                if (((Boolean) sheetState2.anchors.hasAnchor(SheetPosition.Expanded)).booleanValue()) {
                    FlowUtils.launch(coroutineScope23, null, null, new SheetCoroutine(sheetState3, null, (byte) 4), 3);
                }
                return Boolean.TRUE;
            // Returns null when computeIntersection yields no bounds. Otherwise it returns those
            // bounds shifted by the relocation offset.
            case 7:
                CoroutineModifierNode modifierNode = (CoroutineModifierNode) first;
                RectBounds bounds = CoroutineModifierNode.computeIntersection(modifierNode, (NodeCoordinator) second, (BoundsProvider) third);
                if (bounds != null) {
                    ScrollIntoViewNode scrollNode = modifierNode.getDelegateState();
                    // A viewport size of -1L is treated as not yet measured and raises the
                    // illegal-state error.
                    if (SizeValue.isEqual(scrollNode.viewportSize, -1L)) {
                        StateErrors.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flip the sign bit of both packed halves of the offset.
                    result = bounds.translate(scrollNode.relocationOffset(bounds, scrollNode.currentViewportSize(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            // Resolves the request's target key against the provider's current item list through
            // the container's delegate.
            case 8:
                SourceContainer sourceContainer = (SourceContainer) first;
                ItemListProvider itemListProvider = (ItemListProvider) second;
                ItemRequest itemRequest = (ItemRequest) third;
                SourceDelegate sourceDelegate = sourceContainer.delegate;
                sourceDelegate.getClass();
                List items = itemListProvider.getItems();
                return sourceDelegate.resolve(itemRequest.target.key, items);
            case 9:
                ScrollIntoViewNode scrollNode2 = (ScrollIntoViewNode) first;
                ScrollTarget scrollTarget = (ScrollTarget) second;
                ScrollContext scrollContext = (ScrollContext) third;
                RequestQueue requestQueue = scrollNode2.requests;
                // Pops requests from the end of the queue while their current bounds are null or
                // already in view, resuming each one's continuation with Unit. The loop stops at
                // the first request whose bounds are outside the view, or when the queue is empty.
                while (true) {
                    ObjectVector vector = requestQueue.vector;
                    if (!(vector.size != 0)) {
                        break;
                    }
                    if (vector.size == 0) {
                        ViewTreeListener.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }
                    RectBounds requestBounds = (RectBounds) ((BringRequest) vector.content[vector.size - 1]).currentBounds.run();
                    if (requestBounds != null && !ScrollIntoViewNode.isInView(scrollNode2, requestBounds, 0L, 0L, 3)) {
                        break;
                    }
                    ObjectVector vector2 = requestQueue.vector;
                    ((BringRequest) vector2.removeAt(vector2.size - 1)).continuation.resumeWith(UnitValue.INSTANCE);
                }
                // Focused-child tracking ends once the focused bounds are fully in view.
                if (scrollNode2.trackingFocusedChild) {
                    RectBounds focusedBounds = (RectBounds) scrollNode2.focusedBounds.run();
                    if (focusedBounds != null && ScrollIntoViewNode.isInView(scrollNode2, focusedBounds, 0L, 0L, 3)) {
                        scrollNode2.trackingFocusedChild = false;
                    }
                }
                // The destination is computed after settled requests are dropped, so only requests
                // still pending affect it.
                scrollTarget.offset = scrollNode2.computeDestination(scrollContext, 0L);
                return UnitValue.INSTANCE;
            // Clears the flag, then switches to "auto" only when the current value is something
            // else, which avoids a redundant callback.
            case 10:
                String str2 = (String) second;
                ValueCallback callback2 = (ValueCallback) first;
                ((StateHolder) third).setValue(Boolean.FALSE);
                if (!FlowUtils.areEqual(str2, "auto")) {
                    callback2.invoke("auto");
                }
                return UnitValue.INSTANCE;
            // The list comes from third and the string from second.
            case 11:
                PairCallback pairCallback = (PairCallback) first;
                StateHolder3 stateHolder3 = (StateHolder) third;
                StateHolder3 stateHolder4 = (StateHolder) second;
                pairCallback.invoke((List) stateHolder3.getValue(), (String) stateHolder4.getValue());
                return UnitValue.INSTANCE;
            case 12:
                CoroutineScope2 coroutineScope24 = (CoroutineScope2) first;
                ComputerFiles computerFiles = (ComputerFiles) second;
                StateHolder stateHolder5 = (StateHolder) third;
                FlowUtils.launch(coroutineScope24, null, null, new FilesCoroutine(computerFiles, stateHolder5, null, (byte) 1), 3);
                return UnitValue.INSTANCE;
            // Closes the state holder, then sets enabled to the opposite of the workspace's
            // uploading flag. For example, isUploading true gives enabled false.
            case 13:
                ComputerFiles computerFiles2 = (ComputerFiles) first;
                StateHolder stateHolder7 = (StateHolder) third;
                StateHolder3 stateHolder8 = (StateHolder) second;
                stateHolder7.setValue(Boolean.FALSE);
                boolean enabled = !((WorkspaceState) stateHolder8.getValue()).isUploading;
                kotlinx.coroutines.flow.MutableStateFlow flow = computerFiles2.getState();
                Object currentState;
                // Compare-and-set retry: the copy is rebuilt from a fresh read whenever another
                // writer changed the flow first.
                while (!flow.compareAndSet(currentState = flow.getValue(), FilesState.copy((WorkspaceState) currentState, null, null, false, false, null, enabled, 31))) {
                }
                return UnitValue.INSTANCE;
            // Builds a measure scope from the derived item provider, with a key-index map computed
            // from the layout state's current layout info.
            case 14:
                DerivedValue derivedValue = (DerivedValue) first;
                ListLayoutState layoutState = (ListLayoutState) second;
                ItemContentFactory contentFactory = (ItemContentFactory) third;
                ItemProvider itemProvider = (ItemProvider) derivedValue.getValue();
                return new LayoutMeasureScope(layoutState, itemProvider, contentFactory, new KeyIndexMap((LayoutInfo) ((LayoutInfoState) layoutState.holder.state).getValue(), itemProvider));
            case 15:
                PairCallback pairCallback2 = (PairCallback) first;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) second;
                NodeKey nodeKey = (NodeKey) third;
                EntryOwner node = (EntryOwner) mutableStateHolder.value;
                KeyedMap entries = node.entries;
                // The entries map is created only on first use and then stored on the node.
                if (entries == null) {
                    long[] emptyGroup = MapConstants.EMPTY_GROUP;
                    entries = new KeyedMap();
                    node.entries = entries;
                }
                // A key already present reuses its entry, so duplicate keys never create a second
                // entry. The entry is marked inactive before the callback receives it.
                Object entry = entries.get(nodeKey);
                if (entry == null) {
                    entry = new NodeEntry(node, nodeKey);
                    entries.set(nodeKey, entry);
                }
                NodeEntry nodeEntry = (NodeEntry) entry;
                nodeEntry.active = false;
                pairCallback2.invoke(nodeEntry, nodeKey);
                return UnitValue.INSTANCE;
            // The callback mutates the shared layer scope first. Then t records equal shapes, z a
            // changed clip and t2 equal outline bounds.
            case 16:
                ValueCallback callback3 = (ValueCallback) first;
                LayerCoordinator nodeCoordinator = (LayerCoordinator) second;
                Flag flag = (Flag) third;
                LayerScope layerScope = LayerCoordinator.layerScope;
                callback3.invoke(layerScope);
                boolean t = FlowUtils.areEqual(nodeCoordinator.shape, layerScope.shape);
                if (nodeCoordinator.clip != layerScope.clip) {
                    z = true;
                }
                ShapeOutline outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                layerScope.outline = outline;
                boolean t2 = FlowUtils.areEqual(nodeCoordinator.outlineBounds, outline != null ? outline.getBounds() : null);
                // The flag is set when the outline bounds differ from the stored outlineBounds, including a
                // change between null and non-null.
                flag.value = !t2;
                // Stored shape, clip and bounds are rewritten when any of the three differs. For
                // example, if only the outline moved, the flag is set and the bounds are updated,
                // but semantics are not invalidated because the clip and shape are unchanged.
                if (!t || z || !t2) {
                    nodeCoordinator.shape = layerScope.shape;
                    nodeCoordinator.clip = layerScope.clip;
                    ShapeOutline currentOutline = layerScope.outline;
                    // Without an outline, both outlineBounds and roundedBounds fall back to ZERO. roundedBounds otherwise holds the
                    // outline bounds rounded to whole values.
                    RectBounds roundedBounds = RectBounds.ZERO;
                    RectBounds outlineBounds;
                    if (currentOutline == null || (outlineBounds = currentOutline.getBounds()) == null) {
                        outlineBounds = roundedBounds;
                    }
                    nodeCoordinator.outlineBounds = outlineBounds;
                    ShapeOutline currentOutline2 = layerScope.outline;
                    if (currentOutline2 != null) {
                        RectBounds bounds2 = currentOutline2.getBounds();
                        if (bounds2 != null) {
                            IntBounds intBounds = LazyUtils.roundToBounds(bounds2);
                            roundedBounds = new RectBounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                        }
                    }
                    nodeCoordinator.roundedBounds = roundedBounds;
                    // initialized is only set true below, so the semantics are invalidated at the earliest on a second run of
                    // this case. They are invalidated when the clip changed, or when clipping is on and the
                    // shape changed.
                    if (nodeCoordinator.initialized && (z || (nodeCoordinator.clip && !t))) {
                        nodeCoordinator.layoutNode.invalidateSemantics$ui_release();
                    }
                }
                nodeCoordinator.initialized = true;
                return UnitValue.INSTANCE;
            // Builds a page of entries from the store's offset onward, followed by the source's
            // later entries.
            case 17:
                PendingEntry pendingEntry = (PendingEntry) first;
                EntryStore entryStore = (EntryStore) second;
                EntrySource entrySource = (EntrySource) third;
                // A pending entry first trims the store by its size less the current offset.
                if (pendingEntry != null) {
                    entryStore.trim(entryStore.sizeOf(pendingEntry) - entryStore.offset);
                }
                List list = EntryQueries.collect(entryStore, null, entryStore.offset, null);
                EntryItem lastItem = (EntryItem) JoinHelper.lastOrNull(list);
                if (lastItem != null) {
                    num = lastItem.groupId;
                }
                List moreEntries = entrySource.entriesAfter(num);
                // When the collected list ends with a group id, the first later entry is rewritten
                // to carry that id. For example, with id 7 and later entries [a, b], the result is
                // [a with group 7, b].
                if (num != null && !moreEntries.isEmpty()) {
                    EntryItem firstItem = (EntryItem) JoinHelper.first(moreEntries);
                    moreEntries = JoinHelper.plus(CollectionUtils.listOf(new EntryItem(firstItem.index, firstItem.info, num)), JoinHelper.drop(1, moreEntries));
                }
                return new EntryItemPage(JoinHelper.plus(list, moreEntries), entrySource.hasMore());
            // Returns TRUE only when the window's light-bar state matches the requested one and
            // either light bars are requested or the requested colors equal the owner's colors.
            // Returns null when dark bars match but the owner has no colors, and FALSE otherwise.
            case 18:
                boolean z2 = ((BarAppearance) first).light;
                BarTarget barTarget = (BarTarget) third;
                Window window = barTarget.window;
                SystemBarController barController = (SystemBarController) second;
                barController.getClass();
                if (z2 == SystemBarController.isLightBars(window)) {
                    if (z2) {
                        z = true;
                    } else {
                        ArrayList colors = barController.colorsFor(barTarget.owner);
                        if (colors == null) {
                            return null;
                        }
                        z = FlowUtils.areEqual(((BarAppearance) first).colors, colors);
                    }
                }
                return Boolean.valueOf(z);
            // Registers a new insets listener on the view and returns that same instance to the
            // caller.
            case 19:
                InsetsListener insetsListener = new InsetsListener((ColorChangeCallback) first, 4);
                ((SystemBarController) second).addListener((View) third, insetsListener, false);
                return insetsListener;
            // Toggles the field's name in the first map, then removes the name from the second map
            // either way.
            case 20:
                FormField formField = (FormField) first;
                StateHolder stateHolder9 = (StateHolder) third;
                StateHolder stateHolder10 = (StateHolder) second;
                Map map = (Map) stateHolder9.getValue();
                String str3 = formField.name;
                Map updated;
                // A present name is removed. An absent one is added with an empty value, so {}
                // becomes {name: ""}, and a second run removes it again.
                if (map.containsKey(str3)) {
                    updated = LazyUtils.minus((Map) stateHolder9.getValue(), str3);
                } else {
                    Map map2 = (Map) stateHolder9.getValue();
                    map2.getClass();
                    // An empty map is replaced by a single-entry map. Otherwise a LinkedHashMap
                    // copy keeps the existing order and appends the new name last.
                    if (map2.isEmpty()) {
                        updated = Collections.singletonMap(str3, "");
                        updated.getClass();
                    } else {
                        LinkedHashMap linkedHashMap = new LinkedHashMap(map2);
                        linkedHashMap.put(str3, "");
                        updated = linkedHashMap;
                    }
                }
                stateHolder9.setValue(updated);
                stateHolder10.setValue(LazyUtils.minus((Map) stateHolder10.getValue(), str3));
                return UnitValue.INSTANCE;
            case 21:
                ValueCallback callback4 = (ValueCallback) first;
                RunPolicy rc = (RunPolicy) second;
                ((StateHolder) third).setValue(Boolean.FALSE);
                callback4.invoke(rc);
                return UnitValue.INSTANCE;
            // The callback receives the string before the flag is cleared.
            case 22:
                ValueCallback callback5 = (ValueCallback) first;
                StateHolder3 stateHolder11 = (StateHolder) third;
                StateHolder stateHolder12 = (StateHolder) second;
                callback5.invoke((String) stateHolder11.getValue());
                stateHolder12.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Passes the selected text, or the whole text when the selection is collapsed,
            // together with the held string.
            case 23:
                TextEditor textEditor = (TextEditor) first;
                PairCallback pairCallback3 = (PairCallback) second;
                StateHolder3 stateHolder13 = (StateHolder) third;
                long selection = textEditor.currentValue().selection;
                String text = textEditor.currentValue().text.toString();
                if (!TextSelection.isCollapsed(selection)) {
                    // Using min and max lets a reversed selection work too. For example, in "hello
                    // world" a selection from 11 back to 6 gives "world".
                    text = text.substring(TextSelection.min(selection), TextSelection.max(selection));
                }
                pairCallback3.invoke(text, (String) stateHolder13.getValue());
                return UnitValue.INSTANCE;
            // Sets the source and its items, and resets the fallback to SourceDefaults.EMPTY in
            // the same step.
            case 24:
                StateHolder2 sourceState = (StateHolder2) first;
                SourceModel sourceModel = (SourceModel) second;
                List list2 = (List) third;
                sourceState.sourceLazy.setValue(sourceModel);
                sourceState.itemsLazy.setValue(list2);
                sourceState.fallbackLazy.setValue(SourceDefaults.EMPTY);
                return UnitValue.INSTANCE;
            case 25:
                ByteReader byteReader = (ByteReader) first;
                byte[] bArr = (byte[]) second;
                LongHolder longHolder = (LongHolder) third;
                // Reads at most 65536 bytes into the array from index 0. For example, a value of
                // 200000 reads up to 65536, and 100 reads up to 100. The cast to int is only
                // applied after the clamp, and the array must hold at least that many bytes.
                return byteReader.read(bArr, 0, (int) Math.min(longHolder.value, 65536L));
            case 26:
                CoroutineScope2 coroutineScope25 = (CoroutineScope2) first;
                SettingsRefresher settingsRefresher = (SettingsRefresher) second;
                StateHolder stateHolder14 = (StateHolder) third;
                FlowUtils.launch(coroutineScope25, null, null, new FlagLoadTask(settingsRefresher, stateHolder14, null, (byte) 1), 3);
                return UnitValue.INSTANCE;
            case 27:
                CoroutineScope2 coroutineScope26 = (CoroutineScope2) first;
                SettingsRefresher settingsRefresher2 = (SettingsRefresher) second;
                KeyAlias settingsItem = (KeyAlias) third;
                FlowUtils.launch(coroutineScope26, null, null, new SettingsRefreshCoroutine(settingsRefresher2, settingsItem, null, (byte) 20), 3);
                return UnitValue.INSTANCE;
            // Every tag not matched above detaches the view: it removes the attach-state listener
            // and drops the view-tree listener from the view's listener holder.
            default:
                View view = (AbstractComposeView) first;
                AttachListener attachListener = (AttachListener) second;
                ViewTreeListener listener = (ViewTreeListener) third;
                view.removeOnAttachStateChangeListener(attachListener);
                PoolingListeners.listenerHolder(view).listeners.remove(listener);
                return UnitValue.INSTANCE;
        }
    }
}
