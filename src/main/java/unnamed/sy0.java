// The message footer's copy click (kind 0): hands the message's copy text to onCopy.
package unnamed;

public final class sy0 implements un1 {

    public final fo1 onCopy;
    public final String text;
    public final byte kind;

    public sy0(fo1 onCopy, String text, byte kind) {
        this.onCopy = onCopy;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object b() {
        onCopy.invoke(text);
        return kotlin.Unit.INSTANCE;
    }
}
