// kotlinx.serialization.MissingFieldException (final) under R8's name tw2: a required field was missing.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class tw2 extends SerializationException {

    public tw2(String missingField, String serialName) {
        super("Field '" + missingField + "' is required for type with serial name '" + serialName + "', but it was missing");
    }
}
