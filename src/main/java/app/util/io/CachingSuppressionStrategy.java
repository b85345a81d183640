/*
 * Records suppressed throwables in a ThrowableCache instead of on the throwable itself, and
 * rejects suppressing a throwable by itself.
 */
package app.util.io;

import java.util.List;

public final class CachingSuppressionStrategy extends SuppressionStrategy {
    public final ThrowableCache suppressedCache = new ThrowableCache();

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {

        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }

        // The list is created the first time this throwable is seen; adding the same suppressed
        // throwable twice stores it twice.
        List<Throwable> suppressedList = suppressedCache.getSuppressedList(throwable, true);
        suppressedList.add(suppressed);
    }
}
