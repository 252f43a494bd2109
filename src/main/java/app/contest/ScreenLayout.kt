/*
 * Keeps screen facts and derived layout sizes in process-wide mutable companion fields and offers
 * count, price and shadow-drawable helpers. computeLayout reads displayMetrics, isLargeScreen,
 * isLandscape and maxWidthLimit, so these are set beforehand. It then writes contentWidth,
 * contentHeight, cardWidth, cardHeight, listHeight, bottomMargin and maxWidth. Dimension resources
 * replace built-in pixel defaults when they resolve. The formatting helpers read no layout state.
 */
package app.contest

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import com.talletec.dailywinr.R

class ScreenLayout {

    companion object Helper {

        @JvmField
        var displayMetrics: DisplayMetrics = DisplayMetrics()
        @JvmField
        var isLargeScreen: Boolean = false
        @JvmField
        var contentWidth: Int = 0
        @JvmField
        var contentHeight: Int = 0
        @JvmField
        var baseDensity: Float = 220.0f
        @JvmField
        var useAltLayout: Boolean = false
        @JvmField
        var showAux: Boolean = false
        @JvmField
        var scaleFactor: Float = 0f
        @JvmField
        var isLandscape: Boolean = false
        @JvmField
        var showBanner: Boolean = false
        @JvmField
        var cardWidth: Int = 0
        @JvmField
        var cardHeight: Int = 0
        @JvmField
        var listHeight: Int = 0
        @JvmField
        var maxWidth: Int = 0
        @JvmField
        var maxWidthLimit: Int = 0
        @JvmField
        var bottomMargin: Int = 0
        @JvmField
        var gridSpacing: Int = 0
        /** Set with the other screen facts at start; the wheel shrinks to fit on small screens. */
        @JvmField
        var isSmallScreen: Boolean = false

        val helper: Helper
            get() = this
        /**
         * Just another name for contentHeight.
         */
        val usableHeight: Int
            get() = contentHeight

        /**
         * abbreviateSmall stays false, so four-digit counts come back unabbreviated, e.g. 1234
         * gives "1234".
         */
        fun formatCompact(count: Int): String = formatCount(count)

        fun formatAmount(cost: Double, currency: String): String = formatPrice(cost, currency)

        /**
         * Picks a branch by digit count and always floors, never rounds: 1234567890 gives "1.2b",
         * 123456789 "123m", 12345678 "12.3m", 1234567 "1.2m", 123456 "123k", 12345 "12.3k", and
         * 1999 with abbreviateSmall gives "1.9k". Exact values keep ".0", e.g. 10000 gives
         * "10.0k".
         */
        fun formatCount(count: Int, abbreviateSmall: Boolean = false): String {
            var countStr: String = count.toString()
            val length = countStr.length
            val countDouble = count.toDouble()

            if (length >= 10) {
                countStr = (Math.floor(countDouble / 100000000) / 10).toString().take(3) + "b";
            } else if (length >= 9) {
                countStr = ((Math.floor(countDouble / 100000) / 10).toInt()).toString().take(3) + "m";
            } else if (length >= 8) {
                countStr = (Math.floor(countDouble / 100000) / 10).toString().take(4) + "m";
            } else if (length >= 7) {
                countStr = (Math.floor(countDouble / 100000) / 10).toString().take(3) + "m";
            } else if (length >= 6) {
                countStr = (Math.floor(count / 1000.0) / 1).toInt().toString() + "k";
            } else if (length >= 5) {
                countStr = (Math.floor(countDouble / 100) / 10).toString().take(4) + "k";
            } else if (length >= 4 && abbreviateSmall) {
                countStr = (Math.floor(countDouble / 100) / 10).toString().take(3) + "k"
            }

            return countStr;
        }

        /**
         * Any currency code other than the four listed, including an empty one, gets "$". Whole
         * amounts drop decimals (5.0 gives "$5"), others get two places (5.5 gives "$5.50"), with
         * String.format using the default locale's decimal separator.
         */
        fun formatPrice(cost: Double, currency: String): String {
            var str1 = "$"
            when (currency) {
                "EUR" -> {
                    str1 = "\u20ac"
                }
                "GBP" -> {
                    str1 = "\u00a3"
                }
                "INR" -> {
                    str1 = "\u20b9"
                }
                "JPY" -> {
                    str1 = "\u00a5"
                }
            }
            if (cost.minus(cost.toInt()) == 0.0) return str1 + cost.toInt()
            return str1 + String.format("%.2f", cost)
        }

        /**
         * "#FFAA00" looks up drawable "shadow_ffaa00"; getIdentifier returns 0 when no such
         * drawable exists.
         */
        fun getShadowResId(keyColor: String, res: Resources, context: Context): Int {
            val identifier = keyColor.replace("#", "")
            var colorSection = identifier.lowercase()
            return res.getIdentifier("shadow_" + colorSection, "drawable", context.getPackageName())
        }

        fun computeLayout(resources: Resources, resolutionWidth: Int, resolutionHeight: Int) {
            // Defaults are used when a dimension resource is missing
            var tabBarPaddingSides = 52
            var legendHeight = 52
            var legendTopMargin = 13
            // If a later lookup throws, values already read stay, so padding can come from
            // resources while the legend sizes keep their defaults.
            try {
                tabBarPaddingSides = resources.getDimension(R.dimen.tab_bar_side_padding).toInt()
                legendHeight = resources.getDimension(R.dimen.card_show_legend_height).toInt()
                legendTopMargin = resources.getDimension(R.dimen.card_show_legend_top_margin).toInt()
            } catch (exception: RuntimeException) {
                Log.e("Dimen", "Could not find UIConstant Dimens")
            }
            // Explicit sizes are used only when both are non-zero. Otherwise, with widthPixels
            // 1080 and padding 52, width is 1080 - 104 + 5 = 981 and height is 981 * 0.21857923,
            // about 214.
            if (resolutionWidth != 0 && resolutionHeight != 0) {
                ScreenLayout.contentWidth = resolutionWidth
                ScreenLayout.contentHeight = resolutionHeight
            } else {
                ScreenLayout.contentWidth = ScreenLayout.displayMetrics.widthPixels - tabBarPaddingSides * 2 + 5
                ScreenLayout.contentHeight = (ScreenLayout.contentWidth * 0.21857923f).toInt()
            }
            // With content width 981, cardWidth is 284 and cardHeight is 227, or 255 on large
            // screens.
            ScreenLayout.cardWidth = (ScreenLayout.contentWidth * 0.29).toInt()
            ScreenLayout.cardHeight = (if (ScreenLayout.isLargeScreen) (ScreenLayout.cardWidth * 0.9) else (ScreenLayout.cardWidth * 0.8)).toInt()
            try {
                resources.getDimension(R.dimen.tab_bar_count_font_size)
                resources.getDimension(R.dimen.tab_bar_label_font_size)
                resources.getDimension(R.dimen.tab_bar_refer_font_size)
            } catch (exception: RuntimeException) {
                Log.e("Dimen", "Could not find UIConstant Dimens")
            }
            if (showAux) {
            }
            // Pixel defaults kept when the dimension resources below are missing.
            var navBarHeight = 170
            var cardGameWinningsContainer = 196
            var layoutRelatedMargin = 26
            var topTextContainerSize = 65
            try {
                navBarHeight = resources.getDimension(R.dimen.nav_bar_height).toInt()
                cardGameWinningsContainer = resources.getDimension(R.dimen.card_game_winnings_container).toInt()
                layoutRelatedMargin = resources.getDimension(R.dimen.layout_related_margin).toInt()
                topTextContainerSize = resources.getDimension(R.dimen.card_game_top_text_con_size).toInt()
            } catch (exception: RuntimeException) {
                Log.e("Dimen", "Could not find UIConstant Dimens")
            }
            // Landscape leaves contentHeight and cardHeight out. In portrait, with heightPixels
            // 2000, content 214, card 227 and all defaults, listHeight is 2000 - 963 = 1037.
            if (ScreenLayout.isLandscape) {
                ScreenLayout.listHeight = ScreenLayout.displayMetrics.heightPixels - navBarHeight - cardGameWinningsContainer - topTextContainerSize - layoutRelatedMargin - legendHeight - legendTopMargin
            }
            else {
                ScreenLayout.listHeight = ScreenLayout.displayMetrics.heightPixels - ScreenLayout.contentHeight - ScreenLayout.cardHeight - navBarHeight - cardGameWinningsContainer - topTextContainerSize - layoutRelatedMargin - legendHeight - legendTopMargin
            }
            // Only half the card is counted, using integer division: 2000 - 214 - 113 - 170 =
            // 1503.
            ScreenLayout.bottomMargin = ScreenLayout.displayMetrics.heightPixels - ScreenLayout.contentHeight - ScreenLayout.cardHeight / 2 - navBarHeight
            // Ninety percent of the screen width, capped first by maxWidthLimit and then by
            // listHeight; with the default limit of 0, maxWidth ends at 0 or less.
            ScreenLayout.maxWidth = (ScreenLayout.displayMetrics.widthPixels * 0.9).toInt()
            if (ScreenLayout.maxWidth > ScreenLayout.maxWidthLimit) {
                ScreenLayout.maxWidth = ScreenLayout.maxWidthLimit
            }
            if (ScreenLayout.maxWidth > ScreenLayout.listHeight) {
                ScreenLayout.maxWidth = ScreenLayout.listHeight
            }
        }
    }
}
