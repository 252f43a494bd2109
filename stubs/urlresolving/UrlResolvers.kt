// Stands in for the Chartboost SDK's urlresolving package (not served here), as the UrlResolver*
// functions call it: the resolvers and their request and response handlers. Resolving asks
// nothing and gives back the request unchanged.
package urlresolving

import android.content.Context
import app.ads2.BackgroundScheduler
import app.ads2.ClickThroughRequest
import com.chartboost.sdk.internal.clickthrough.a_2
import kotlinx.coroutines.CoroutineDispatcher

object UrlResolvers {
    fun resolvePrimary(
        target: ClickThroughRequest, context: Context, request: PrimaryRequestHandler,
        response: PrimaryResponseHandler, dispatcher: CoroutineDispatcher
    ): Result<ClickThroughRequest> = Result.success(target)

    fun resolveFallback(
        target: ClickThroughRequest, context: Context, scheduler: BackgroundScheduler,
        request: FallbackRequestHandler, response: FallbackResponseHandler, dispatcher: CoroutineDispatcher
    ): Result<ClickThroughRequest> = Result.success(target)

    fun resolveRedirect(
        target: ClickThroughRequest, context: Context, request: RedirectRequestHandler, opener: a_2,
        dispatcher: CoroutineDispatcher
    ): Result<ClickThroughRequest> = Result.success(target)
}

object PrimaryRequestHandler
object PrimaryResponseHandler
object FallbackRequestHandler
object FallbackResponseHandler
object RedirectRequestHandler
