// The types of a map entry's key and value and the value's default.
package unnamed;

public final class EntryMetadata {

    public final KeyFieldType keyType;
    public final ValueFieldType valueType;
    public final Options defaultValue;

    public EntryMetadata(KeyFieldType keyType, ValueFieldType valueType, Options defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
