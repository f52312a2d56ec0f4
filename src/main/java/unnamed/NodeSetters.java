/*
 * Wraps each of four ComposeUiNode.Companion setters once in an ob0 and publishes every wrapper
 * under several alias fields, so all names for one setter refer to the same object. Static fields
 * initialize in source order, so the alias groups depend on the four primary fields being declared
 * above them. The holder also carries the default keyboard options.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The ComposeUiNode.Companion setters under the names the layout code reads them by; each hands on to the real one. */
public final class NodeSetters {

    /**
     * Each setter is wrapped only here, so comparing any two alias fields by identity agrees with
     * comparing their setters.
     */
    public static final ob0 SET_MODIFIER = new ob0(ComposeUiNode.Companion.getSetModifier());
    public static final ob0 SET_MEASURE_POLICY = new ob0(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ob0 SET_LOCALS = new ob0(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ob0 SET_KEY_HASH = new ob0(ComposeUiNode.Companion.getSetCompositeKeyHash());

    /**
     * SET_HASH, SET_COMPOSITION_ID and KEY below all map to the composite key hash setter, and
     * STYLE maps to the measure policy setter, whatever their names suggest.
     */
    public static final ob0 SET_POLICY = SET_MEASURE_POLICY;
    public static final ob0 SET_LOCAL_SCOPE = SET_LOCALS;
    public static final ob0 SET_HASH = SET_KEY_HASH;
    public static final ob0 SET_COMPOSITION_ID = SET_KEY_HASH;

    public static final ob0 modifier = SET_MODIFIER;
    public static final ob0 measurePolicy = SET_MEASURE_POLICY;
    public static final ob0 locals = SET_LOCALS;
    public static final ob0 compositeKeyHash = SET_KEY_HASH;

    public static final ob0 setModifier = SET_MODIFIER;
    public static final ob0 setMeasurePolicy = SET_MEASURE_POLICY;
    public static final ob0 setLocalMap = SET_LOCALS;
    public static final ob0 setKeyHash = SET_KEY_HASH;

    public static final ob0 MODIFIER = SET_MODIFIER;
    public static final ob0 STYLE = SET_MEASURE_POLICY;
    public static final ob0 SCOPE = SET_LOCALS;
    public static final ob0 KEY = SET_KEY_HASH;

    private NodeSetters() {
    }

    /** KeyboardOptions.Default, as the note title field reads it from this holder. */
    public static final androidx.compose.foundation.text.KeyboardOptions DEFAULT = androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault();
}
