package app.ui

class TokensLabelUpdater2(private val fragment: WheelFragment) {
    suspend fun update() {
        val localLabel = fragment.tokenWinningsLabel
        // Formats spinCount, not segmentIndex, despite the local name.
        val segmentIndex = fragment.spinCount
        if(localLabel != null) {
            localLabel.text = fragment.formatAmount(segmentIndex)
        }
    }
}
