// kotlinx.serialization.internal.StringSerializer (final) as a MessageSerializer.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/**
 * All string encoding and decoding comes from StringSerializer.INSTANCE, which the constructor
 * hands to MessageSerializer.Of.
 */
public final class TextSerializer extends MessageSerializer.Of<String> {

    public static final TextSerializer INSTANCE = new TextSerializer();

    private TextSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
