// Stand-in for a library type that is not public (see the class comment); not a copy of the library.
package app.util.io;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stands in for the library's package-private weak-identity map key: holds a throwable weakly and
 * compares by the throwable's identity, so a map keyed by it neither keeps throwables alive nor
 * mixes up throwables that are equal() but distinct. The hash is taken once, so a key whose
 * throwable was collected still finds (and removes) its own map entry.
 */
public final class WeakThrowableKey extends WeakReference<Throwable> {
    public final int hash;

    public WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // Read while the referent is certainly alive; after collection get() returns null, so the
        // hash could no longer be recomputed.
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check accepts only other WeakThrowableKey instances and
        // rejects null.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        WeakThrowableKey key = (WeakThrowableKey) other;
        // The cheap hash test runs first, then the referents are compared by identity. A live key
        // never matches a cleared one, because one side returns the throwable and the other
        // returns null, while a cleared key still matches itself through the this == other test.
        return hash == key.hash && get() == key.get();
    }
}
