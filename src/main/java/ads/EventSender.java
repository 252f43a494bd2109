package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues events for sending. With a dispatcher, dispatch(true) hands the queue over at once and
 * dispatch(false) leaves it for the next send; without one, events wait in the output.
 */
public class EventSender {
    public final Output output = new Output();
    public Dispatcher dispatcher;

    /**
     * Only a true argument with a dispatcher set sends anything; otherwise events stay queued in
     * the output.
     */
    public void dispatch(boolean now) {
        if (now && dispatcher != null) {
            dispatcher.send(output.drain());
        }
    }

    /** Sends a batch of events. */
    public interface Dispatcher {
        void send(List<Event> events);
    }

    /** The events waiting to be sent. */
    public static class Output {
        private final List<Event> events = new ArrayList<>();

        public synchronized void write(Event event) {
            events.add(event);
        }

        public synchronized void flush() {
        }

        /**
         * The copy and the clear happen under one lock, so an event written concurrently lands in
         * this batch or the next, never both.
         */
        synchronized List<Event> drain() {
            List<Event> batch = new ArrayList<>(events);
            events.clear();
            return batch;
        }
    }
}
