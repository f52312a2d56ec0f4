/*
 * kotlinx.serialization serializer for a request whose only element is an optional, nullable
 * projectId string. The static block creates the shared instance and the descriptor. deserialize
 * reads element indices until the decoder signals the end, records which elements it saw in a
 * bitmask, and passes that mask to the DialogRequest constructor. serialize writes projectId only
 * when it is non-null or the encoder asks for default values.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MoveDialogRequestSerializer implements ModelSerializer {
    public static final MoveDialogRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MoveDialogRequestSerializer localMoveDialogRequestSerializer = new MoveDialogRequestSerializer();
        INSTANCE = localMoveDialogRequestSerializer;
        // addElement's true flag marks projectId as optional, so input without that key still
        // decodes.
        GeneratedDescriptor localDescriptor = new GeneratedDescriptor("com.zalsano.shared.agent.models.MoveDialogRequest", localMoveDialogRequestSerializer, 1);
        localDescriptor.addElement("projectId", true);
        descriptor = localDescriptor;
    }

    @Override
    public final MessageSerializer[] childSerializers() {
        return new MessageSerializer[]{NullableSerializers.ensureDisplayable(TextSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder paramDecoder) {
        SerialDescriptor localDescriptor = descriptor;
        CompositeDecoder localDecoder = paramDecoder.beginStructure(localDescriptor);
        int i = 1;
        int j = 0;
        String localProjectId = null;
        // Loops until decodeElementIndex returns -1. Index 0 is the only known element; any other
        // index aborts through unknownFieldIndex. Bit 0x1 is set when projectId appears, so the
        // constructor receives a mask of 1 if it was read and 0 if it was absent.
        while (i != 0) {
            int k = localDecoder.decodeElementIndex(localDescriptor);
            if (k != -1) {
                if (k != 0) {
                    Preconditions.unknownFieldIndex(k);
                    return null;
                }
                localProjectId = (String) localDecoder.decodeNullableSerializableElement(localDescriptor, 0, TextSerializer.INSTANCE, localProjectId);
                j |= 0x1;
            } else {
                i = 0;
            }
        }
        localDecoder.endStructure(localDescriptor);
        return new DialogRequest(localProjectId, j);
    }

    @Override
    public final void serialize(Encoder paramEncoder, Object paramObject) {
        DialogRequest localRequest = (DialogRequest) paramObject;
        localRequest.getClass();
        String local = localRequest.projectId;
        SerialDescriptor localDescriptor = descriptor;
        CompositeEncoder localEncoder = paramEncoder.beginStructure(localDescriptor);
        // A null projectId is written only when shouldEncodeElementDefault returns true; otherwise
        // the key is left out entirely.
        if ((localEncoder.shouldEncodeElementDefault(localDescriptor, 0)) || (local != null)) {
            localEncoder.encodeNullableSerializableElement(localDescriptor, 0, TextSerializer.INSTANCE, local);
        }
        localEncoder.endStructure(localDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
