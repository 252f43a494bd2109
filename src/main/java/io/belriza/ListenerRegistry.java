/*
 * Keeps listeners under unique integer ids and passes each one to a callback.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
  public final Map<Integer, Object> listeners = new HashMap<>();
  public int nextId = 1;

  public synchronized Subscription subscribe(Object listener) {
    // Ids start at 1 and are taken under the lock, so two subscribers never share an id.
    int id = nextId++;
    listeners.put(id, listener);
    return new IndexedSubscription(this, id);
  }

  public void notifyListeners(Listener listener) {
    ArrayList<Object> snapshot;
    synchronized (this) {
      // The values are copied under the lock and the callback runs outside it, so listeners can
      // change the map during notification. HashMap gives no fixed order.
      snapshot = new ArrayList<>(listeners.values());
    }
    for (Object l : snapshot) {
      // Each registered listener is handed to the given Listener.
      listener.onEvent(l);
    }
  }

  public interface Listener {
    void onEvent(Object listener);
  }
}
