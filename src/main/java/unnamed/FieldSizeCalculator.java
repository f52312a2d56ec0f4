/*
 * Computes the encoded byte size of a key/value pair written as two tagged fields, field 1 for the
 * key and field 2 for the value, using the field types held in an EntryMetadata. Each half adds
 * its tag size to a payload size picked by the type's ordinal: a fixed width, a varint size from
 * WireSizes, length-prefixed byte data, or a nested message size. The constructor only stores the
 * metadata, and pairSize is static and takes the metadata directly.
 */
package unnamed;

public final class FieldSizeCalculator {
   /**
    * Built once from the key type, value type and options; pairSize reads keyType and valueType
    * from it.
    */
   public final EntryMetadata sizer;

   public FieldSizeCalculator(KeyFieldType keyType, ValueFieldType valueType, Options options) {
      this.sizer = new EntryMetadata(keyType, valueType, options);
   }

   public static int pairSize(EntryMetadata d, Object key, Object value) {
      KeyFieldType keyType = (KeyFieldType)d.keyType;
      int defaultValue = FieldDefaults.VALUE;
      int valueSize = 1;
      int keyTagSize = WireSizes.tagSize(1);
      GroupFieldKind group = FieldKind.GROUP;
      // A group field is written between a start tag and an end tag, so its tag cost doubles.
      if (keyType == group) {
         keyTagSize <<= 1;
      }

      int keySize;
      int length;
      int lengthSize;
      switch (keyType.ordinal()) {
         // Fixed-width types take a constant size, but the cast and getClass still throw on a null
         // or wrongly typed key.
         case 0:
            ((Double)key).getClass();
            keySize = 8;
            break;
         case 1:
            ((Float)key).getClass();
            keySize = 4;
            break;
         case 2:
            keySize = WireSizes.uInt64Size((Long)key);
            break;
         case 3:
            keySize = WireSizes.uInt64Size((Long)key);
            break;
         // The int is widened to long before sizing, so a negative int gives the same size as the
         // equal negative long.
         case 4:
            keySize = WireSizes.uInt64Size(((Integer)key).intValue());
            break;
         case 5:
            ((Long)key).getClass();
            keySize = 8;
            break;
         case 6:
            ((Integer)key).getClass();
            keySize = 4;
            break;
         case 7:
            ((Boolean)key).getClass();
            keySize = 1;
            break;
         // A ByteSequence is sized as a length prefix plus its bytes, and a String through
         // WireSizes.stringSize.
         case 8:
            if (key instanceof ByteSequence) {
               length = ((ByteSequence)key).size();
               lengthSize = WireSizes.uInt32Size(length);
               keySize = length + lengthSize;
               break;
            }

            keySize = WireSizes.stringSize((String)key);
            break;
         // Case 9 counts only the nested size with no length prefix, while case 10 adds a varint
         // length in front of it.
         case 9:
            keySize = ((MessageBase)(AbstractMessage)key).sizeOf(null);
            break;
         case 10:
            length = ((MessageBase)(AbstractMessage)key).sizeOf(null);
            lengthSize = WireSizes.uInt32Size(length);
            keySize = length + lengthSize;
            break;
         // Raw bytes may arrive as a ByteSequence or a byte[], and both are length-prefixed.
         case 11:
            if (key instanceof ByteSequence) {
               length = ((ByteSequence)key).size();
               lengthSize = WireSizes.uInt32Size(length);
               keySize = length + lengthSize;
               break;
            }

            length = ((byte[])key).length;
            lengthSize = WireSizes.uInt32Size(length);
            keySize = length + lengthSize;
            break;
         case 12:
            keySize = WireSizes.uInt32Size((Integer)key);
            break;
         case 13:
            keySize = WireSizes.uInt64Size(((Integer)key).intValue());
            break;
         case 14:
            ((Integer)key).getClass();
            keySize = 4;
            break;
         case 15:
            ((Long)key).getClass();
            keySize = 8;
            break;
         // Zigzag mapping before varint sizing: -1 becomes -2 ^ -1 = 1 and 1 becomes 2 ^ 0 = 2, so
         // small negative numbers stay short.
         case 16: {
            int intValue = (Integer)key;
            keySize = WireSizes.uInt32Size(intValue << 1 ^ intValue >> 31);
            break;
         }
         case 17: {
            long longValue = (Long)key;
            keySize = WireSizes.uInt64Size(longValue << 1 ^ longValue >> 63);
            break;
         }
         // Reached only for an ordinal outside 0 to 17.
         default:
            throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
      }

      // The key half is finished before the value type is read.
      int keyTotal = keySize + keyTagSize;
      ValueFieldType valueType = (ValueFieldType)d.valueType;
      int valueTagSize = WireSizes.tagSize(2);
      if (valueType == group) {
         valueTagSize <<= 1;
      }

      int valueLength;
      int valueLengthSize;
      switch (valueType.ordinal()) {
         case 0:
            ((Double)value).getClass();
            valueSize = 8;
            break;
         case 1:
            ((Float)value).getClass();
            valueSize = 4;
            break;
         case 2:
            valueSize = WireSizes.uInt64Size((Long)value);
            break;
         case 3:
            valueSize = WireSizes.uInt64Size((Long)value);
            break;
         case 4:
            valueSize = WireSizes.uInt64Size(((Integer)value).intValue());
            break;
         case 5:
            ((Long)value).getClass();
            valueSize = 8;
            break;
         case 6:
            ((Integer)value).getClass();
            valueSize = 4;
            break;
         // A boolean value keeps the initial valueSize of 1.
         case 7:
            ((Boolean)value).getClass();
            break;
         case 8:
            if (value instanceof ByteSequence) {
               valueLength = ((ByteSequence)value).size();
               valueLengthSize = WireSizes.uInt32Size(valueLength);
               valueSize = valueLengthSize + valueLength;
               break;
            }

            valueSize = WireSizes.stringSize((String)value);
            break;
         case 9:
            valueSize = ((MessageBase)(AbstractMessage)value).sizeOf(null);
            break;
         case 10:
            valueLength = ((MessageBase)(AbstractMessage)value).sizeOf(null);
            valueLengthSize = WireSizes.uInt32Size(valueLength);
            valueSize = valueLengthSize + valueLength;
            break;
         case 11:
            if (value instanceof ByteSequence) {
               valueLength = ((ByteSequence)value).size();
               valueLengthSize = WireSizes.uInt32Size(valueLength);
               valueSize = valueLengthSize + valueLength;
               break;
            }

            valueLength = ((byte[])value).length;
            valueLengthSize = WireSizes.uInt32Size(valueLength);
            valueSize = valueLengthSize + valueLength;
            break;
         case 12:
            valueSize = WireSizes.uInt32Size((Integer)value);
            break;
         case 13:
            valueSize = WireSizes.uInt64Size(((Integer)value).intValue());
            break;
         case 14:
            ((Integer)value).getClass();
            valueSize = 4;
            break;
         case 15:
            ((Long)value).getClass();
            valueSize = 8;
            break;
         case 16: {
            int intValue = (Integer)value;
            valueSize = WireSizes.uInt32Size(intValue << 1 ^ intValue >> 31);
            break;
         }
         case 17: {
            long longValue = (Long)value;
            valueSize = WireSizes.uInt64Size(longValue << 1 ^ longValue >> 63);
            break;
         }
         default:
            throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
      }

      // Example: a key of ordinal 16 holding -1 and a value of ordinal 7 give keySize 1 and
      // valueSize 1, so the result is 2 plus both tag sizes.
      return valueSize + valueTagSize + keyTotal;
   }
}
