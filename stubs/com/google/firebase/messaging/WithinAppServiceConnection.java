// Stands in for Firebase Cloud Messaging's WithinAppServiceConnection (not served here): only the
// bind request that the merged lambda classes finish when its task completes.
package com.google.firebase.messaging;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public void finish() {
        }
    }
}
