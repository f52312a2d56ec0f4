/*
 * A composable content callback that draws an annotated string with a captured style and inline
 * content map. When the text carries any link annotations, it wraps the incoming modifier in
 * merging semantics first. The modifier then passes through the converter's transform. A layout
 * callback, bound to the layout result state and the layout key, is remembered and handed to the
 * text call.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.Map;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public final class TextFieldContent implements Function4 {
    public final TextStyle style;
    public final Map inlineContent;
    public final long layoutKey;
    public final TextConverter converter;
    public final MutableState layoutResult;

    public TextFieldContent(TextStyle style, Map inlineContent, long layoutKey, TextConverter converter, MutableState layoutResult) {
        this.style = style;
        this.inlineContent = inlineContent;
        this.layoutKey = layoutKey;
        this.converter = converter;
        this.layoutResult = layoutResult;
    }

    @Override
    public Object invoke(Object object0, Object object1, Object object2, Object object3) {
        AnnotatedString text = (AnnotatedString)object0;
        Modifier modifier = (Modifier)object1;
        ComposerImpl composer = (ComposerImpl)object2;
        int changed = (Integer)object3;
        text.getClass();
        modifier.getClass();
        int dirty;
        // Bits 6 describe the text and bits 0x30 the modifier. When the caller leaves a pair at 0,
        // the composer is asked and 4 or 2, or 32 or 16, is ORed in for changed or unchanged.
        if((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The body is skipped only when the bits under 0x93 equal 146 (128+16+2). That means both
        // arguments are known unchanged, bit 128 is set and the force bit 1 is clear.
        if(composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startReplaceGroup(0x73E0B1CE);
            composer.end(false);
            // Searches the whole text, from 0 to its length, for link annotations.
            boolean noLinks = text.getLinkAnnotations(0, text.getText().length()).isEmpty();
            Object empty = Composer.Empty;
            if(!noLinks) {
                composer.startReplaceGroup(0x8324B49);
                Object properties = composer.rememberedValue();
                if(properties == empty) {
                    // The semantics block captures nothing, so it is created once and reused.
                    properties = new ScopedStateLambda((byte) 8);
                    composer.updateRememberedValue(properties);
                }
                modifier = SemanticsModifierKt.semantics(modifier, true, ((Function1)properties));
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(0x8323F90);
                composer.end(false);
            }
            Modifier converted = (Modifier)this.converter.transform.invoke(modifier);
            boolean nullChanged = composer.changed(null);
            long key = this.layoutKey;
            // The changed(null) checks compare a constant. Only a new layoutKey, or an empty slot,
            // rebuilds the layout callback.
            boolean inputsChanged = nullChanged | composer.changedLong(key) | composer.changed(null);
            Object onTextLayout = composer.rememberedValue();
            if(inputsChanged || onTextLayout == empty) {
                onTextLayout = new StateLambda(this.layoutResult, key);
                composer.updateRememberedValue(onTextLayout);
            }
            Function1 layoutCallback = (Function1)onTextLayout;
            RuntimeSupport.styledText(text, this.style, converted, 0L, 0L, 0L, 0L, 0, false, 0, 0, this.inlineContent, layoutCallback, composer, 0, 0, 0xFFF8);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
