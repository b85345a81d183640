// Stand-in for a library type that is not public (see the class comment); not a copy of the library.
package app.util.io;

/**
 * Stands in for the library's package-private base of throwable-suppression strategies (the
 * desugaring runtime's strategy type, not reachable from outside its package): records that one
 * throwable was suppressed while another was being handled.
 */
public abstract class SuppressionStrategy {
    /**
     * The handled throwable comes first and the suppressed one second; how the pair is recorded is
     * left to each subclass.
     */
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
