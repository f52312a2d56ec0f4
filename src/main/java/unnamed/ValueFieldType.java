// The field type of a map entry's value (a WireFieldType).
package unnamed;

public interface ValueFieldType {

    int ordinal();
}
