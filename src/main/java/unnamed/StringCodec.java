// kotlinx.serialization.StringFormat (a format that reads and writes strings, such as Json) under the name StringCodec.
package unnamed;

import kotlinx.serialization.StringFormat;

public interface StringCodec extends StringFormat {
}
