// A row of the project and dialog list: its type ("project" or "dialog"), the dialog's key (a), its time (b), its
// text (c) and the project's key (e).
package unnamed;

public final class lf4 {
    public final String a;
    public final Timestamp b;
    public final String c;
    public final String e;
    public final String f;

    public lf4(String type, String dialogKey, String projectKey, String text, Timestamp time) {
        type.getClass();
        this.f = type;
        this.a = dialogKey;
        this.e = projectKey;
        this.c = text;
        this.b = time;
    }
}
