// The composer under the name ip1: the same interface as ComposerImpl.
package unnamed;

public interface ip1 extends ComposerImpl {

    /** The composer's compound key hash (Composer.compoundKeyHash, whose Kotlin property is internal API) for the Kotlin files. */
    default int getKeyHash() {
        return getCompoundKeyHash();
    }
}
