// Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here):
// getInstance() and getToken(). The token is made here, once per process, as no Firebase project or
// Play services exist on this host.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = "fcm-" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, as an already completed task. */
    public Task<String> getToken() {
        // This task never fails in this stub, unlike FCM, where fetching a token can fail.
        return Tasks.forResult(token);
    }
}
