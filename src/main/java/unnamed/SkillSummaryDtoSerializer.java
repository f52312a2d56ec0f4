/*
 * Encodes and decodes a twelve-property skill summary record through a single shared instance. Its
 * descriptor's element order fixes every index used in this class. Serialization writes all twelve
 * fields in index order, sending the timestamp through its own serializer and the rest through
 * primitive element calls. Deserialization accepts elements in any order, stores each in a local
 * and sets one bit per index in a mask. It then passes the mask and all values to the record's
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SkillSummaryDtoSerializer implements GeneratedSerializer {
    public static final SkillSummaryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        SkillSummaryDtoSerializer serializer = new SkillSummaryDtoSerializer();
        INSTANCE = serializer;
        // Twelve elements, all marked non-optional. Each addElement call's position is its index,
        // so reordering them changes the mapping. Any change must be mirrored in childSerializers,
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zalsano.shared.agent.models.SkillSummaryDto", serializer, 12);
        pluginDescriptor.addElement("createdBy", false);
        pluginDescriptor.addElement("description", false);
        pluginDescriptor.addElement("enabled", false);
        pluginDescriptor.addElement("files", false);
        pluginDescriptor.addElement("modelInvocable", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("scope", false);
        pluginDescriptor.addElement("size", false);
        pluginDescriptor.addElement("updatedAt", false);
        pluginDescriptor.addElement("updatedBy", false);
        pluginDescriptor.addElement("userInvocable", false);
        pluginDescriptor.addElement("version", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Holds one serializer per element, in descriptor order. Index 3 (files) is an int, index
        // 7 (size) is a long, and index 8 (updatedAt) uses the timestamp serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, TimestampSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Locals start at their type defaults (null, 0 or false). An element that never arrives
        // keeps its default and leaves its mask bit clear.
        int files = 0;
        SerialDescriptor serialDescriptor = SkillSummaryDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String createdBy = null;
        String description = null;
        Timestamp updatedAt = null;
        String name = null;
        String scope = null;
        long size = 0L;
        String updatedBy = null;
        String version = null;
        boolean reading = true;
        int mask = 0;
        boolean enabled = false;
        boolean modelInvocable = false;
        boolean userInvocable = false;
        while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Each index sets bit 1 << index; for example, name at 5 sets 0x20. If all twelve
            // elements arrive, the mask is 0xFFF. If only version is missing, it is 0x7FF.
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    createdBy = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    description = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    files = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    modelInvocable = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    scope = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    size = compositeDecoder.decodeLongElement(serialDescriptor, 7);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    // The timestamp is decoded with its own serializer, and the current value is
                    // passed as the previous one in case the key repeats.
                    updatedAt = (Timestamp)compositeDecoder.decodeSerializableElement(serialDescriptor, 8, TimestampSerializer.INSTANCE, updatedAt);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    updatedBy = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    userInvocable = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                    mask |= 0x400;
                    break;
                }
                case 11: {
                    version = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                    mask |= 0x800;
                    break;
                }
                // An index outside 0 to 11 is rejected. The return after the helper ends decoding
                // without building a record.
                default: {
                    Preconditions.throwUnknownField(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask comes first, then the values in descriptor order, matching the constructor's
        // parameters.
        return new SkillSummaryDto(mask, createdBy, description, enabled, files, modelInvocable, name, scope, size, updatedAt, updatedBy, userInvocable, version);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SkillSummaryDtoSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SkillSummaryDto skillSummaryDto = (SkillSummaryDto)value;
        // Throws on a null value before any structure is begun.
        skillSummaryDto.getClass();
        SerialDescriptor serialDescriptor = SkillSummaryDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every field is written on each call, including default values; no element is skipped.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, skillSummaryDto.createdBy);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, skillSummaryDto.description);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 2, skillSummaryDto.enabled);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, skillSummaryDto.files);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 4, skillSummaryDto.modelInvocable);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, skillSummaryDto.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, skillSummaryDto.scope);
        compositeEncoder.encodeLongElement(serialDescriptor, 7, skillSummaryDto.size);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, TimestampSerializer.INSTANCE, skillSummaryDto.updatedAt);
        compositeEncoder.encodeStringElement(serialDescriptor, 9, skillSummaryDto.updatedBy);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 10, skillSummaryDto.userInvocable);
        compositeEncoder.encodeStringElement(serialDescriptor, 11, skillSummaryDto.version);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
