// Stands in for Firebase Cloud Messaging's RequestDeduplicator (not served here): only the map of
// pending token requests that the merged lambda classes clear.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Task<String>> pendingRequests = new HashMap<>();
}
