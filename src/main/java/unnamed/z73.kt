// A serializer that also reads and writes null (kotlinx's .nullable), as an ic2.
package unnamed

import kotlinx.serialization.builtins.nullable

class z73(serializer: ic2<Any>) : ic2.Of<Any?>(serializer.nullable)
