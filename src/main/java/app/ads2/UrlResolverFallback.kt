/*
 * Resolves a click-through request through the fallback path, handing UrlResolvers its handlers,
 * the storage scheduler from the shared SdkCore instance and the main dispatcher.
 */
package app.ads2

import appcontext.Serviceable
import kotlinx.coroutines.Dispatchers
import urlresolving.FallbackRequestHandler
import urlresolving.FallbackResponseHandler
import urlresolving.UrlResolvers

internal suspend fun UrlResolverFallback(target: ClickThroughRequest): Result<*> {
    return UrlResolvers.resolveFallback(
        target,
        Serviceable.get(),
        SdkCore.instance.getStorage().getScheduler(),
        FallbackRequestHandler,
        FallbackResponseHandler,
        Dispatchers.Main
    )
}
