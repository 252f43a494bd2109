package app.ui

import androidx.appcompat.widget.f1_2
import app.functions.Action

class HostRefreshAction(val host: HostFragment) : Action<Unit> {
    override fun invoke() {
        if (host.l() != null) {
            // Timer or callback threads can run this, so the refresh is posted to the UI thread,
            // and only while l() is non-null.
            host.b0().runOnUiThread(f1_2(host, 7))
        }
    }
}
