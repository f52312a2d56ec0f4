// The field type of a map entry's key (a WireFieldType).
package unnamed;

public interface KeyFieldType {

    int ordinal();
}
