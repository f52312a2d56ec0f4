// A home list row's target when it points at a project: the project's key and name (null when unknown).
package unnamed;

import java.util.Objects;

public final class nf4 {

    /** The project key; null when the row has none. */
    public final String a;

    /** The project's name from the loaded projects; null when not loaded. */
    public final String b;

    public nf4(String projectKey, String projectName) {
        this.a = projectKey;
        this.b = projectName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nf4 && Objects.equals(a, ((nf4) other).a) && Objects.equals(b, ((nf4) other).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "ProjectTarget(key=" + a + ", name=" + b + ")";
    }
}
