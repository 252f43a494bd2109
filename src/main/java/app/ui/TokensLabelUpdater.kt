/*
 * Suspend callback that refreshes the token winnings label with the fragment's formatted count,
 * and skips it when the label is null.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class TokensLabelUpdater(private val fragment: ScratchCardFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tokenWinningsLabel?.text = fragment.formatCount(fragment.tokenWinnings)
    }

}
