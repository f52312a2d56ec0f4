/*
 * kotlinx.serialization serializer for a seven-field token response, shared through INSTANCE. The
 * static block describes the fields by serial name, marks every field except access_token and
 * token_type optional, and tags the class with an ignore-unknown-keys annotation. deserialize
 * reads elements in any order and records each index it sees in a bit mask, which goes to the
 * TokenResponse constructor along with the values. serialize always writes the two required
 * strings and writes each optional field only when it is non-null or the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TokenResponseSerializer implements GeneratedSerializer {
    public static final TokenResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenResponseSerializer tokenResponseSerializer = new TokenResponseSerializer();
        INSTANCE = tokenResponseSerializer;
        // The element count of 7 must match the addElement calls below, the childSerializers array
        // and the indices 0 to 6 used in deserialize and serialize. In each addElement call, the
        // boolean argument marks whether the element is optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.lokksmith.client.request.token.TokenResponse", tokenResponseSerializer, 7);
        generatedDescriptor.addElement("id_token", true);
        generatedDescriptor.addElement("access_token", false);
        generatedDescriptor.addElement("token_type", false);
        generatedDescriptor.addElement("expires_in", true);
        generatedDescriptor.addElement("refresh_token", true);
        generatedDescriptor.addElement("refresh_expires_in", true);
        generatedDescriptor.addElement("scope", true);
        // The annotation is attached to the descriptor, where a format can read it when decoding.
        generatedDescriptor.pushClassAnnotation(new JsonIgnoreUnknownKeysAnnotation((byte) 3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order follows element indices 0 to 6. Only the access and token type strings are
        // non-nullable, and both expiry fields use a nullable Long.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), stringSerializer, stringSerializer, NullableSerializers.nullable(LongSerializer.INSTANCE), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(LongSerializer.INSTANCE), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean decoding = true;
        String idToken = null;
        String accessToken = null;
        String tokenType = null;
        String refreshToken = null;
        String scope = null;
        Long expiresIn = null;
        Long refreshExpiresIn = null;
        // Bit i is set when element i is read. A payload with only access_token, token_type and
        // expires_in yields 2 | 4 | 8 = 14.
        int mask = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the end-of-structure index, which leaves the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed as the previous value. If a key repeats, the
                    // later read overwrites the variable and sets the same bit again.
                    idToken = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, idToken);
                    mask |= 1;
                    break;
                case 1:
                    accessToken = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    tokenType = composite.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    expiresIn = (Long) composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, expiresIn);
                    mask |= 8;
                    break;
                case 4:
                    refreshToken = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, refreshToken);
                    mask |= 16;
                    break;
                case 5:
                    refreshExpiresIn = (Long) composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, refreshExpiresIn);
                    mask |= 32;
                    break;
                case 6:
                    scope = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, scope);
                    mask |= 64;
                    break;
                default:
                    // An index outside 0 to 6 goes to unknownField. The null return is reached
                    // only if that call returns normally.
                    ErrorUtils2.unknownField(index);
                    return null;
            }
        }
        // Reached only after the -1 index, never on the unknown-index path.
        composite.endStructure(descriptor);
        return new TokenResponse(mask, idToken, accessToken, tokenType, expiresIn, refreshToken, refreshExpiresIn, scope);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TokenResponse value = (TokenResponse) obj;
        // Null check on the value before the structure is begun.
        value.getClass();
        String idToken = value.idToken;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // An optional element is skipped when it is null, unless shouldEncodeElementDefault
        // reports that defaults must be written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || idToken != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, idToken);
        }
        String accessToken = value.accessToken;
        String scope = value.scope;
        Long refreshExpiresIn = value.refreshExpiresIn;
        String refreshToken = value.refreshToken;
        Long expiresIn = value.expiresIn;
        // Required elements are written unconditionally, in index order, after element 0.
        composite.encodeStringElement(serialDescriptor, 1, accessToken);
        composite.encodeStringElement(serialDescriptor, 2, value.tokenType);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || expiresIn != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, expiresIn);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || refreshToken != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, refreshToken);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || refreshExpiresIn != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, refreshExpiresIn);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || scope != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, scope);
        }
        composite.endStructure(serialDescriptor);
    }
}
