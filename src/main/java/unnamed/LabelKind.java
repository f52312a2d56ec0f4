package unnamed;

/** The value of the Labeled annotation. */
public enum LabelKind {
}
