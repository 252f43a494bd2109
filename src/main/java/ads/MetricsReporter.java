/*
 * Builds analytics events stamped with instance id, time and environment info, then numbers, links
 * and writes them through a sender. createEvent fills the common fields, and send assigns sequence
 * numbers and attaches a summary of the previous non-usage event before writing and dispatching.
 * reportUsage packs usage totals and per-key counts into a usage event and sends it. The sequence
 * counter and the previous-event record are shared state, guarded by send's synchronization.
 */
package ads;

import android.os.SystemClock;

import settings.Flags;

import java.util.Map;

public final class MetricsReporter {
    public final Environment config;
    public final EventSender sender;
    public final PrevEvent.Builder lastEvent;
    public int sequence;
    public long lastSent;

    public MetricsReporter(Environment environment, EventSender sender) {
        // Sequence numbers start at 1, and each non-usage send takes the current value and then
        // increments it.
        this.sequence = 1;
        this.lastEvent = new PrevEvent.Builder();
        this.config = environment;
        this.sender = sender;
    }

    public final Event.Builder createEvent(EventType type, String name) {
        InfoSet infoSet = this.config.getInfo();
        Event.Builder builder = new Event.Builder();
        
        builder.instanceId = Environment.INSTANCE_ID;
        builder.type = type;
        builder.name = name;

        // With the custom clock, time comes from Clock and wall-clock time goes in systemTime;
        // otherwise time is wall-clock and elapsed realtime is recorded.
        if (Clock.useCustomClock) {
            builder.time = Clock.now();
            builder.systemTime = System.currentTimeMillis();
        } else {
            builder.time = System.currentTimeMillis();
            builder.elapsedRealtime = SystemClock.elapsedRealtime();
        }

        builder.info = infoSet.info;
        builder.app = infoSet.apps;
        builder.user = infoSet.user;
        
        return builder;
    }

    // Usage events get no sequence number and are not remembered as the previous event
    public final synchronized void send(Event.Builder builder) {
        if (builder.type != EventType.USAGES) {
            builder.eventSeq = this.sequence++;
            
            PrevEvent.Builder lastEv = this.lastEvent;
            // The first sequenced event gets no eventPrev, because the record's type is still
            // null.
            if (lastEv.type != null) {
                builder.eventPrev = lastEv.build();
            }
            
            lastEv.type = builder.type;
            lastEv.name = builder.name;
            lastEv.category = builder.category;
        }
        
        EventSender sender = this.sender;
        Event event = builder.build();
        try {
            sender.output.write(event);
        } catch (Exception e) {
            // A failed write drops the event, but its sequence number has already been consumed.
            return;
        }
        if (sender.dispatcher != null) {
            // Custom events outside debug mode are dispatched with false; every other event is
            // dispatched with true.
            if (!Flags.debug && event.type == EventType.CUSTOM) {
                sender.dispatch(false);
                return;
            }
            sender.dispatch(true);
            return;
        }
        // Without a dispatcher, the output is flushed directly.
        sender.output.flush();
    }

    public final void reportUsage(String name, String category, int elapsedSeconds, long firstTs, long lastTs, Map<String, Long> eventCounts) {
        Event.Builder builder = createEvent(EventType.USAGES, name);
        builder.dimensions = category;
        builder.count = elapsedSeconds;
        builder.firstTime = firstTs;
        builder.lastTime = lastTs;

        if (eventCounts != null) {
            for (Map.Entry<String, Long> entry : eventCounts.entrySet()) {
                Value valObj = new Value(entry.getKey(), entry.getValue());
                builder.values.add(valObj);
            }
        }
        
        send(builder);
    }
}
