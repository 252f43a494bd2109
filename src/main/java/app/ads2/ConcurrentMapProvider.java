/*
 * Kotlin no-argument function whose invoke returns a new, empty ConcurrentHashMap on every call.
 */
package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Shared instance; it keeps no state, so one object serves all callers.
    */
   public static final ConcurrentMapProvider INSTANCE = new ConcurrentMapProvider();

   public ConcurrentMapProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ConcurrentHashMap();
   }
}
