// Alignment.Vertical as the Java files declare it (q5.t and q5.u give its values).
package unnamed;

public interface yq extends VerticalAlignment {
}
