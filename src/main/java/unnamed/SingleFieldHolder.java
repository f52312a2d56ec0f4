/*
 * Wraps one key and defines identity by it alone. equals requires the same runtime class and an
 * equal key, and hashCode returns the key's hash, so the two stay consistent.
 */
package unnamed;

public final class SingleFieldHolder {
    public final KeyType key;

    public SingleFieldHolder(KeyType key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null) {
            return this.getClass() == other.getClass() ? this.key.equals(((SingleFieldHolder)other).key) : false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
