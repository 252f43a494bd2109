/*
 * Callback object that calls the fragment's onAdFinished, doing nothing while that is null.
 */
package app.ui

class AdFinishedLambda(private val fragment: AdFragment): () -> Unit {
    override fun invoke() {
        fragment.onAdFinished?.invoke()
    }
}
