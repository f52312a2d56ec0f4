// gson's ObjectConstructor (a maker of empty collections and maps) under another name.
package unnamed

import com.google.gson.internal.ObjectConstructor

interface ObjectFactory : ObjectConstructor<Any>
