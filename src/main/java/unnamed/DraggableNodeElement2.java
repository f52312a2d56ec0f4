/*
 * Describes a modifier node configuration: create builds a fresh ai5 node and update pushes new
 * settings into an existing one. Both paths pass the same argument list, with a constant false in
 * the third slot and null in the fifth. Each path then applies the toggle mode separately through
 * the node's T field. equals and hashCode cover the stored values, so elements built from equal
 * inputs compare alike.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function0;

final class DraggableNodeElement2 extends NodeElement {
    public final MutableInteractionSource source;
    public final IndicationNodeFactory behavior;
    public final boolean enabled;
    public final DragOptions interaction;
    public final Function0 bounds;
    public final ToggleableState mode;

    public DraggableNodeElement2(ToggleableState mode,
                                 MutableInteractionSource source,
                                 IndicationNodeFactory behavior,
                                 boolean enabled,
                                 DragOptions interaction,
                                 Function0 bounds) {
        this.mode = mode;
        this.source = source;
        this.behavior = behavior;
        this.enabled = enabled;
        this.interaction = interaction;
        this.bounds = bounds;
    }

    @Override
    public Modifier.Node create() {
        ai5 node = new ai5(
                source,
                behavior,
                false,
                enabled,
                null,
                interaction,
                bounds
        );
        // The mode is not a constructor argument, so it is assigned right after creation; without
        // this the new node would keep whatever T it starts with.
        node.T = mode;
        return node;
    }

    @Override
    public void update(Modifier.Node node) {
        ai5 existing = (ai5) node;
        ToggleableState currentMode = existing.T;
        ToggleableState newMode = this.mode;
        // Modes are compared by reference, which for enum constants means identity; an unchanged
        // mode skips invalidation.
        if (currentMode != newMode) {
            existing.T = newMode;
            // Invalidation runs only after T already holds the new mode, so whatever it triggers
            // sees the updated value.
            UiFunctions.invalidate(existing);
        }
        // Runs on every update, even when only the mode changed, with the same argument order used
        // in create.
        existing.y1(
                source,
                behavior,
                false,
                enabled,
                null,
                interaction,
                bounds
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        Class thisClass = getClass();
        Class otherClass = obj.getClass();
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // with matching fields.
        if (!thisClass.equals(otherClass)) return false;
        DraggableNodeElement2 other = (DraggableNodeElement2) obj;
        if (this.mode != other.mode) return false;
        if (!FlowUtils.equal(this.source, other.source)) return false;
        if (!FlowUtils.equal(this.behavior, other.behavior)) return false;
        if (this.enabled != other.enabled) return false;
        if (!this.interaction.equals(other.interaction)) return false;
        // bounds is compared by reference, so two distinct function objects with identical bodies
        // make the elements unequal.
        if (this.bounds != other.bounds) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // mode.hashCode() is called unguarded, so mode must be non-null here, while a null source
        // or behavior hashes as 0.
        int result = this.mode.hashCode();
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (behavior != null ? behavior.hashCode() : 0);
        // the node is always created with a constant false flag
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(enabled);
        result = 31 * result + Integer.hashCode(interaction.flags);
        result = 31 * result + bounds.hashCode();
        return result;
    }
}
