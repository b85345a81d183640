/*
 * Provider that builds a HeartBeatStore from the held context through
 * HeartBeatInfoImpl.createStore; HeartBeatInfoImpl wraps it in Lazy before use.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class HeartBeatStoreProvider implements Provider {
   public final Context context;

   public HeartBeatStoreProvider(Context context) {
      this.context = context;
   }

   public static Provider create(Context context) {
      return new HeartBeatStoreProvider(context);
   }

   /**
    * Each call builds a new store; repeated gets reach this only through the Lazy wrapper.
    */
   @Override
   public Object get() {
      return HeartBeatInfoImpl.createStore(this.context);
   }
}
