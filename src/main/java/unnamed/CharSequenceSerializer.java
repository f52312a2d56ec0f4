/*
 * Serializes a CharSequence by reading and writing it directly in an Android Bundle, under the key
 * held by the Bundle-backed encoder or decoder. Any other encoder or decoder is rejected through
 * LoadPredicates.fail, with a message that names the descriptor's serial name. The interface
 * methods only delegate to the static encode and decode.
 */
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSequenceSerializer implements MessageSerializer {
    public static final CharSequenceSerializer INSTANCE;
    public static final NamedSerialDescriptor DESCRIPTOR;

    static {
        INSTANCE = new CharSequenceSerializer();
        // Descriptor with no child element descriptors. Its serial name also appears in the
        // failure messages for unsupported encoders and decoders.
        DESCRIPTOR = DescriptorBuilders.buildDescriptor("kotlin.CharSequence", new SerialDescriptor[0]);
    }

    public static CharSequence decode(Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            CharSequence charSequence = bundle.getCharSequence(key);
            // A missing key and a stored null both end here, reported as a missing-key error for
            // that key.
            if (charSequence == null) {
                BundleKeys.throwMissingKey(key);
                throw null;
            }
            return charSequence;
        }
        LoadPredicates.fail(LazyKt.unsupportedDecoderMessage(DESCRIPTOR.serialName, decoder));
        return null;
    }

    public static void encode(Encoder encoder, CharSequence charSequence) {
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String key = bundleEncoder.key;
            // The value is stored as given under the encoder's key, replacing anything already
            // there.
            bundle.putCharSequence(key, charSequence);
            return;
        }
        LoadPredicates.fail(LazyKt.unsupportedEncoderMessage(DESCRIPTOR.serialName, encoder));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encode(encoder, (CharSequence) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
