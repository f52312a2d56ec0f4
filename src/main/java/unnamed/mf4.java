// A home list row's target when it points at a dialog: the dialog's key, title (null when unknown) and time.
package unnamed;

import java.util.Objects;

public final class mf4 {

    /** The dialog key; null when the row has none. */
    public final String a;

    /** The dialog's title from the loaded dialogs; null when not loaded or empty. */
    public final String b;

    /** The row's time. */
    public final Timestamp c;

    public mf4(String dialogKey, String dialogTitle, Timestamp details) {
        this.a = dialogKey;
        this.b = dialogTitle;
        this.c = details;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof mf4)) {
            return false;
        }
        mf4 that = (mf4) other;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "DialogTarget(key=" + a + ", title=" + b + ", time=" + c + ")";
    }
}
