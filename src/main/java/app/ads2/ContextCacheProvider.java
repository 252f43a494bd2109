/*
 * Creates a ContextCache from the held AdView's current context each time it is invoked.
 */
package app.ads2;

public final class ContextCacheProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final AdView view;

   public ContextCacheProvider(AdView view) {
      super(0);
      this.view = view;
   }

   @Override
   public Object invoke() {
      return new ContextCache(view.getContext());
   }
}
