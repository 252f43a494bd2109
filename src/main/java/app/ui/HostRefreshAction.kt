package app.ui

import kotlin.Function0

class HostRefreshAction(val host: ScratchCardFragment2) : Function0<Unit> {
    override fun invoke() {
        if (host.activity != null) {
            // Timer or callback threads can run this, so the refresh is posted to the UI thread,
            // and only while activity is non-null.
            host.requireActivity().runOnUiThread { host.loadCard() }
        }
    }
}
