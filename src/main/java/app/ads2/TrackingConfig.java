/*
 * Holds fixed settings for event tracking: an on/off flag, an endpoint, an event limit with a
 * window duration, and a persistence flag with a maximum event count. Callers either pass all six
 * values, or use the mask-taking constructor to fill chosen ones from defaults. The no-argument
 * constructor takes every default. Equality, hashing and the string form cover all six fields, so
 * two configs holding equal values compare equal.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingConfig {
   public final boolean enabled;
   public final String endpoint;
   public final int eventLimit;
   public final int windowDuration;
   public final boolean persistenceEnabled;
   public final int persistenceMaxEvents;

   public TrackingConfig(boolean enabled, String endpoint, int eventLimit, int windowDuration, boolean persistenceEnabled, int persistenceMaxEvents) {
      super();
      this.enabled = enabled;
      this.endpoint = endpoint;
      this.eventLimit = eventLimit;
      this.windowDuration = windowDuration;
      this.persistenceEnabled = persistenceEnabled;
      this.persistenceMaxEvents = persistenceMaxEvents;
   }

   // Each set bit of defaultsMask replaces the matching parameter with its default value.
   public TrackingConfig(boolean enabled, String endpoint, int eventLimit, int windowDuration, boolean persistenceEnabled, int persistenceMaxEvents, int defaultsMask) {
      // Bits map to parameters in order: 1 enabled, 2 endpoint, 4 eventLimit, 8 windowDuration, 16
      // persistenceEnabled, 32 persistenceMaxEvents. For example, mask 12 resets only eventLimit
      // to 10 and windowDuration to 60, and keeps the other values passed in.
      if ((defaultsMask & 1) != 0) {
         enabled = false;
      }

      if ((defaultsMask & 2) != 0) {
         endpoint = "https://ssp-events.chartboost.com/track/sdk";
      }

      if ((defaultsMask & 4) != 0) {
         eventLimit = 10;
      }

      if ((defaultsMask & 8) != 0) {
         windowDuration = 60;
      }

      if ((defaultsMask & 16) != 0) {
         persistenceEnabled = true;
      }

      if ((defaultsMask & 32) != 0) {
         persistenceMaxEvents = 100;
      }

      this.enabled = enabled;
      this.endpoint = endpoint;
      this.eventLimit = eventLimit;
      this.windowDuration = windowDuration;
      this.persistenceEnabled = persistenceEnabled;
      this.persistenceMaxEvents = persistenceMaxEvents;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackingConfig)) {
         return false;
      } else {
         TrackingConfig config = (TrackingConfig)other;
         if (this.enabled != config.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.endpoint, config.endpoint)) {
            return false;
         } else if (this.eventLimit != config.eventLimit) {
            return false;
         } else if (this.windowDuration != config.windowDuration) {
            return false;
         } else if (this.persistenceEnabled != config.persistenceEnabled) {
            return false;
         } else {
            return this.persistenceMaxEvents == config.persistenceMaxEvents;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each boolean adds 1 or 0. The fields then fold into a multiply-by-31 chain in the same
      // order equals checks them, so equal configs give equal hashes.
      int flag = this.enabled ? 1 : 0;
      int persistenceHash = 1;
      int enabledHash = flag;
      if (flag != 0) {
         enabledHash = 1;
      }

      flag = this.persistenceEnabled ? 1 : 0;
      if (flag == 0) {
         persistenceHash = flag;
      }

      return ((((enabledHash * 31 + this.endpoint.hashCode()) * 31 + this.eventLimit) * 31 + this.windowDuration) * 31 + persistenceHash) * 31 + Integer.hashCode(this.persistenceMaxEvents);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TrackingConfig(isEnabled=");
      sb.append(this.enabled);
      sb.append(", endpoint=");
      sb.append(this.endpoint);
      sb.append(", eventLimit=");
      sb.append(this.eventLimit);
      sb.append(", windowDuration=");
      sb.append(this.windowDuration);
      sb.append(", persistenceEnabled=");
      sb.append(this.persistenceEnabled);
      sb.append(", persistenceMaxEvents=");
      sb.append(this.persistenceMaxEvents);
      sb.append(')');
      return sb.toString();
   }

   /**
    * Mask 63 sets all six bits, so every argument passed here is replaced. The result is disabled,
    * with the default endpoint, a limit of 10, a window of 60, persistence on and up to 100
    * events.
    */
   public TrackingConfig() {
      this(false, (String)null, 0, 0, false, 0, 63);
   }
}
