// The group field type (WireFieldType.GROUP), whose fields take a start and an end tag.
package unnamed;

public interface GroupFieldKind {
}
