// A registry of entries by key; the merged FontHelper's default set-up builds one, ValueFactory kind 16 makes one.
package unnamed

class Registry
