package unnamed;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import java.util.List;

public final class KTypeWrapper implements KType {
    public final KType delegate;

    public KTypeWrapper(KType delegate) {
        // A null delegate is rejected here, so areEqual below is false whenever the other object
        // is not a KTypeWrapper.
        delegate.getClass();
        this.delegate = delegate;
    }
    @Override
    public final List getArguments() {
        return delegate.getArguments();
    }
    @Override
    public final boolean isMarkedNullable() {
        return delegate.isMarkedNullable();
    }
    @Override
    public final KClassifier getClassifier() {
        return delegate.getClassifier();
    }
    /**
     * True only when both objects are wrappers with equal delegates and both classifiers are
     * TypeInfo2 with the same Java object type. Equal delegates with any other classifier give
     * false.
     */
    @Override
    public final boolean equals(Object obj) {

        KTypeWrapper wrapperA;
        if (obj == null) {
            return false;

        }
        if (obj instanceof KTypeWrapper) {
            wrapperA = (KTypeWrapper) obj;
        } else {
            wrapperA = null;
        }
        KType delegateOther = null;

        if (wrapperA != null) {
            delegateOther = wrapperA.delegate;
        }

        KType delegateOuter = this.delegate;

        if (!Equality.areEqual(delegateOuter, delegateOther)) {
            return false;
        }

        KClassifier classifierOut = delegateOuter.getClassifier();
        if (classifierOut instanceof TypeInfo2) {

            KClassifier classifierIn = null;

            KType candidate = null;
            // obj is a KTypeWrapper here, so its classifier is its delegate's classifier.
            if (obj instanceof KType) {
                candidate = (KType) obj;
            }

            if (candidate != null) {
                classifierIn = candidate.getClassifier();
            }
            if (classifierIn != null && classifierIn instanceof TypeInfo2) {

                return ClassMappings.javaObjectType((TypeInfo2) classifierOut).equals(ClassMappings.javaObjectType((TypeInfo2) classifierIn));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate alone stays consistent with equals, which requires equal delegates.
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + delegate;
    }
}
