package app.util.io;

import app.util.io.i_2;

import java.util.List;

public final class CachingSuppressionStrategy extends i_2 {
    public final ThrowableCache suppressedCache = new ThrowableCache();

    @Override
    public final void a(Throwable throwable, Throwable suppressed) {

        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }

        List<Throwable> suppressedList = suppressedCache.getSuppressedList(throwable, true);
        suppressedList.add(suppressed);
    }
}
