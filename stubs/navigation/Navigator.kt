// Stands in for the Chartboost SDK's navigation package (not served here), as ResolveUrlCoroutine
// calls it: opening a click target opens nothing and reports success.
package navigation

import android.content.Context
import app.ads2.ClickTarget
import kotlinx.coroutines.CoroutineDispatcher

object Navigator {
    fun open(target: ClickTarget, context: Context, mode: OpenMode, source: OpenSource, dispatcher: CoroutineDispatcher): Result<Any?> =
        Result.success(null)
}

enum class OpenMode { DEFAULT }

enum class OpenSource { DEFAULT }
