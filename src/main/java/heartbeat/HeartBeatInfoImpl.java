/*
 * Answers a heartbeat check by asking a HeartBeatStore two yes-or-no questions for the same moment
 * and combining the answers into a HeartBeatResult. getComponent registers the class with the
 * Firebase component system, whose container reaches create through HeartBeatInfoFactory. The
 * store comes from a provider wrapped in Lazy. The executor runs on threads built by
 * HeartBeatThreadFactory.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatInfoImpl implements HeartBeatInfo {
   public static final ThreadFactory threadFactory;
   public final Set<HeartBeatConsumer> consumers;
   public final Executor executor;
   public Provider<HeartBeatStore> storeProvider;

   static {
      threadFactory = HeartBeatThreadFactory.getInstance();
   }

   public HeartBeatInfoImpl(Context context, Set<HeartBeatConsumer> consumers) {
      // Lazy delays building the store until the first get. The pool has no core threads and at
      // most one thread, which stops after 30 s idle, and its unbounded queue runs tasks one at a
      // time.
      this(new Lazy(HeartBeatStoreProvider.create(context)), consumers, 
              new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, 
                      new LinkedBlockingQueue(), threadFactory));
   }

   public HeartBeatInfoImpl(Provider<HeartBeatStore> storeProvider, Set<HeartBeatConsumer> consumers, Executor executor) {
      this.storeProvider = storeProvider;
      this.consumers = consumers;
      this.executor = executor;
   }

   /**
    * Declares Context and the HeartBeatConsumer set as dependencies. These are the two types create
    * reads from the container.
    */
   public static Component<HeartBeatInfo> getComponent() {
      return Component.builder(HeartBeatInfo.class)
              .add(Dependency.required(Context.class))
              .add(Dependency.setOf(HeartBeatConsumer.class))
              .factory(HeartBeatInfoFactory.getInstance())
              .build();
   }

   public static HeartBeatInfo create(ComponentContainer container) {
      return new HeartBeatInfoImpl(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
   }

   public static HeartBeatStore createStore(Context context) {
      return HeartBeatStore.create(context);
   }

   public static Thread createThread(Runnable runnable) {
      return new Thread(runnable, "heartbeat-information-executor");
   }

    @Override
    public HeartBeatResult checkHeartBeat(final String sdkName) {
        // Both checks receive the same timestamp.
        final long currentTime = System.currentTimeMillis();
        final boolean sdk = storeProvider.get().checkSdk(sdkName, currentTime);
        final boolean global = storeProvider.get().checkGlobal(currentTime);
        // Both true is tested first, so it yields COMBINED; global true with sdk false gives
        // GLOBAL, sdk true with global false gives SDK.
        if (sdk && global)
            return HeartBeatResult.COMBINED;
        if (global)
            return HeartBeatResult.GLOBAL;
        if (sdk)
            return HeartBeatResult.SDK;
        return HeartBeatResult.NONE;
    }

}
