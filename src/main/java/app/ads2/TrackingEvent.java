/*
 * Base record for one tracked event: its name and message, ad type, location, event type code and
 * parameters, plus delivery state such as the sent and persisted flags, timestamp and latency.
 * Subclasses supply the values, and the mask-taking constructor fills only the later parameters
 * from defaults.
 */
package app.ads2;

import util.MessageFormatter;

public abstract class TrackingEvent {
   public final String impressionAdType;
   public final String location;
   public float latency;
   public final String message;
   public final String name;
   public boolean isPersisted;
   public boolean isSent;
   public long timestamp;
   public final int trackEventType;
   public EventParams trackAd;
   public int mediation;

   // Each set bit of defaultsMask replaces the matching parameter with its default value.
   public TrackingEvent(String name, String message, String impressionAdType, String location, int trackEventType, EventParams trackAd, boolean isSent, boolean isPersisted, long timestamp, float latency, int mediation, int defaultsMask) {
      // Mask bits begin at 64 because only five parameters have defaults: 64 trackAd, 128 isSent,
      // 256 isPersisted, 512 timestamp, 1024 latency. For example, mask 768 marks the event
      // persisted and stamps it with the current time.
      if ((defaultsMask & 64) != 0) {
         trackAd = new EventParams((String)null, (String)null, (String)null, (String)null, (String)null, 31);
      }

      if ((defaultsMask & 128) != 0) {
         isSent = false;
      }

      if ((defaultsMask & 256) != 0) {
         isPersisted = true;
      }

      if ((defaultsMask & 512) != 0) {
         timestamp = System.currentTimeMillis();
      }

      if ((defaultsMask & 1024) != 0) {
         latency = 0.0F;
      }

      this.name = name;
      this.message = message;
      this.impressionAdType = impressionAdType;
      this.location = location;
      this.trackEventType = trackEventType;
      this.trackAd = trackAd;
      this.isSent = isSent;
      this.isPersisted = isPersisted;
      this.timestamp = timestamp;
      this.latency = latency;
      this.mediation = mediation;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TrackingEvent{name='");
      sb.append(this.name);
      sb.append("', message='");
      sb.append(this.message);
      sb.append("', timestamp=");
      sb.append(this.timestamp);
      sb.append(", latency=");
      sb.append(this.latency);
      sb.append(", trackAd=");
      sb.append(this.trackAd);
      sb.append(", impressionAdType=");
      sb.append(this.impressionAdType);
      sb.append(", location=");
      sb.append(this.location);
      sb.append(", mediation=");
      sb.append((Object)null);
      sb.append(", trackEventType=");
      // The numeric event type is rendered through MessageFormatter instead of being printed as a
      // raw number.
      sb.append(MessageFormatter.format(this.trackEventType));
      sb.append('}');
      return sb.toString();
   }
}
