/*
 * Keeps a list of suppressed throwables for each throwable in a concurrent map whose stored keys
 * are created with referenceQueue. Each lookup first drains that queue and removes the matching
 * entries, then finds or creates the list.
 */
package app.util.io;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps throwables to their suppressed lists; entries of collected throwables are removed.
 */
public final class ThrowableCache {

    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> throwableLists =
            new ConcurrentHashMap<WeakThrowableKey, List<Throwable>>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

    public final List<Throwable> getSuppressedList(Throwable throwable, boolean createIfAbsent) {
        while (true) {
            Reference<? extends Throwable> reference = referenceQueue.poll();
            if (reference == null) {
                break;
            }
            throwableLists.remove(reference);
        }

        // This lookup key is built without the queue, so a plain lookup never registers anything
        // to be drained later.
        WeakThrowableKey key = new WeakThrowableKey(throwable, null);
        List<Throwable> list = throwableLists.get(key);

        if (list != null) {
            return list;
        }

        List<Throwable> newList = new Vector<Throwable>(2);
        key = new WeakThrowableKey(throwable, referenceQueue);

        // putIfAbsent settles races: when two threads miss at the same time, only one list is
        // stored and both callers get that one.
        List<Throwable> existingList = throwableLists.putIfAbsent(key, newList);

        return existingList == null ? newList : existingList;
    }
}
