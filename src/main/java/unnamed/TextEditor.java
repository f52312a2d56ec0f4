// A text field's editor: its current text and selection (MultiActionTask case 23).
package unnamed;

public interface TextEditor {
    Value currentValue();

    /** The text and the selection (a packed TextRange). */
    final class Value {
        public final CharSequence text;
        public final long selection;

        public Value(CharSequence text, long selection) {
            this.text = text;
            this.selection = selection;
        }
    }
}
