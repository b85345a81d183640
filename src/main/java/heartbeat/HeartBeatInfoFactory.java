/*
 * Shared component factory that builds a HeartBeatInfo by passing the container to
 * HeartBeatInfoImpl.create; getComponent registers it.
 */
package heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeartBeatInfoFactory implements ComponentFactory {
   public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

   public static ComponentFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Object create(ComponentContainer container) {
      return HeartBeatInfoImpl.create(container);
   }
}
