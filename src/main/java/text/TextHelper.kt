package text

import android.widget.TextView

/**
 * Sets count labels such as "3 tickets" on the contest page's ticket counter.
 */
object TextHelper {
    /** Appends count and suffix to builder and shows the result in view. */
    @JvmStatic
    fun appendCountText(builder: StringBuilder, count: Int, suffix: String, view: TextView) {
        // The builder is appended to and not cleared. An empty one with 3 and " tickets" gives "3
        // tickets".
        builder.append(count).append(suffix)
        view.text = builder.toString()
    }
}
