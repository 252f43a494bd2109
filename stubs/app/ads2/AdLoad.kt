// Stands in for the Chartboost SDK's ad loader (not served here), as LoadAdAction and LoadAdAction2
// hand it their load target: the view model and request of a load, and the steps run when the
// target holds a callback or not. Names and constructors only: the steps load nothing.
package app.ads2

import callbacks.Callback

class AdViewModel
class AdRequest

class LoadAdOnPresent(viewModel: AdViewModel?, request: AdRequest?) : (Presence) -> Unit {
    override fun invoke(target: Presence) {}
}

class LoadAdOnAbsent(viewModel: AdViewModel?, request: AdRequest?) : (Presence, Callback) -> Unit {
    override fun invoke(target: Presence, callback: Callback) {}
}

class LoadAdCallback(event: SessionEvent?, store: SessionStore?) : (Presence) -> Unit {
    override fun invoke(target: Presence) {}
}
