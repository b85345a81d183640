/*
 * Shared thread factory that delegates to HeartBeatInfoImpl.createThread, so each thread it makes
 * is named heartbeat-information-executor.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
   public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

   public static ThreadFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      return HeartBeatInfoImpl.createThread(runnable);
   }
}
