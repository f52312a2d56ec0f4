/*
 * Converts a token error response to and from a structure with three optional, nullable string
 * elements: error, error_description and error_uri. The descriptor also carries a class
 * annotation. Decoding accepts the elements in any order or not at all and records the present
 * ones in a bit mask for the TokenErrorResponse constructor. Encoding skips a null element unless
 * the encoder asks for defaults, so a response with all fields null can encode as an empty
 * structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TokenErrorResponseSerializer implements GeneratedSerializer {
    public static final TokenErrorResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenErrorResponseSerializer tokenErrorResponseSerializer = new TokenErrorResponseSerializer();
        INSTANCE = tokenErrorResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.lokksmith.client.request.token.TokenErrorResponse", tokenErrorResponseSerializer, 3);
        // The true flag marks each element optional, so input that lacks it still decodes.
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("error_description", true);
        pluginGeneratedSerialDescriptor.addElement("error_uri", true);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonIgnoreUnknownKeysAnnotation((byte) 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in index order.
        return new KSerializer[]{NullableSerializers.ensureDisplayable(stringSerializer), NullableSerializers.ensureDisplayable(stringSerializer), NullableSerializers.ensureDisplayable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int mask = 0;
        String error = null;
        // The locals are declared in a different order from the indices, and the constructor call
        // at the end restores the order error, error_description, error_uri.
        String errorUri = null;
        String errorDescription = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index other than 0, 1, 2 or -1 goes to throwUnknownIndex.
                            ErrorUtils2.throwUnknownIndex(decodeElementIndex);
                            return null;
                        }
                        // An explicit null for error_uri still sets its mask bit because the
                        // element was present; only an absent key leaves bit 4 clear.
                        errorUri = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, errorUri);
                        mask |= 4;
                    } else {
                        errorDescription = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, errorDescription);
                        mask |= 2;
                    }
                } else {
                    error = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, error);
                    // For example, input with only error and error_uri gives mask 1 | 4 = 5 and a
                    // null errorDescription.
                    mask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // endStructure is called once, after the decoder signals the end with -1.
        beginStructure.endStructure(serialDescriptor);
        return new TokenErrorResponse(mask, error, errorDescription, errorUri);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TokenErrorResponse tokenErrorResponse = (TokenErrorResponse) value;
        String errorUri = tokenErrorResponse.errorUri;
        String errorDescription = tokenErrorResponse.errorDescription;
        String error = tokenErrorResponse.error;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // shouldEncodeElementDefault lets the encoder's settings force a null element to be
        // written; otherwise only non-null values are written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || error != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, error);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || errorDescription != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, errorDescription);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || errorUri != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, errorUri);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
