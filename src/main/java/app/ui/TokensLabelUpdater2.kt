/*
 * A suspend update that writes formatted shownTokens into the label, if one exists.
 */
package app.ui

class TokensLabelUpdater2(private val fragment: WheelFragment) {
    suspend fun update() {
        fragment.tokenWinningsLabel?.text = fragment.formatAmount(fragment.shownTokens)
    }
}
