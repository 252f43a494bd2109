package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Supplier that gives a new, empty ConcurrentHashMap on each invoke; INSTANCE can be shared
 * because it holds no state.
 */
public final class ConcurrentMapProvider extends jc.j_2 implements ic.a_2 {
   public static final ConcurrentMapProvider INSTANCE = new ConcurrentMapProvider();

   public ConcurrentMapProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ConcurrentHashMap();
   }
}
