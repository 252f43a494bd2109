/*
 * Runs ObjectNotifyHandler tasks one at a time in FIFO order. The parentResponse field holds the
 * current task, or null when idle. So enqueue starts work only when the queue is idle, and runNext
 * moves to the next pending task.
 */
package app.ads2;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskQueue implements ObjectNotifyHandler.Listener {
    public ObjectNotifyHandler parentResponse;
    public final ThreadPoolExecutor executor;

    public final ArrayDeque<ObjectNotifyHandler> pending = new ArrayDeque<>();

    public final void runNext() {
        parentResponse = pending.poll();
        if (parentResponse != null) {
            parentResponse.executeOnExecutor(executor);
        }
    }

    public SerialTaskQueue() {
        parentResponse = null;
        // One core thread, one maximum thread, a one-second keep-alive and an unbounded work
        // queue.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public void enqueue(ObjectNotifyHandler response) {
        // Gives the task a back-reference to this queue before it can run.
        response.queue = this;
        pending.add(response);

        if (parentResponse == null)
            runNext();
    }
}
