/*
 * Copies the fragment's token and ticket counts into their labels, formatted by formatCount. A
 * null label is skipped without error.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class TokensTicketsAmountsUpdater(val tabBarFragment: TabBarUIFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabBarFragment.tokensLabel?.text =
            tabBarFragment.formatCount(tabBarFragment.tokenCount)

        tabBarFragment.ticketsLabel?.text =
            tabBarFragment.formatCount(tabBarFragment.ticketCount)
    }
}
