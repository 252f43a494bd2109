/*
 * Supplies an AdUnitLoader on each invoke, built from the ad type and components held by the given
 * AdComponentGraph.
 */
package app.ads2;

public final class ComponentFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final AdComponentGraph dependencies;

   public ComponentFactory(AdComponentGraph dependencies) {
      super(0);
      this.dependencies = dependencies;
   }

   @Override
   public Object invoke() {
      // Each invoke builds a new loader and a new DeleteAccountCallback; the storage and view
      // values are cast to ToggleOffTask and ViewProvider.
      return new AdUnitLoader(this.dependencies.adType, this.dependencies.applicationComponent.getExecutor(), (ToggleOffTask)this.dependencies.storageComponent.getValue(), this.dependencies.applicationComponent.getScheduler(), new DeleteAccountCallback(), (ViewProvider)this.dependencies.viewComponent.getValue(), this.dependencies.openMeasurementComponent.getTracker());
   }
}
