// The wire types of protocol-buffer fields, in the order whose ordinals FieldSizeCalculator switches on.
package unnamed;

public enum WireFieldType implements KeyFieldType, ValueFieldType, GroupFieldKind {
    DOUBLE,
    FLOAT,
    INT64,
    UINT64,
    INT32,
    FIXED64,
    FIXED32,
    BOOL,
    STRING,
    GROUP,
    MESSAGE,
    BYTES,
    UINT32,
    ENUM,
    SFIXED32,
    SFIXED64,
    SINT32,
    SINT64
}
