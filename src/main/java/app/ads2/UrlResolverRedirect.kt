/*
 * Resolves a click-through request through the redirect path on the main dispatcher.
 */
package app.ads2

import appcontext.Serviceable
import kotlinx.coroutines.Dispatchers
import urlresolving.RedirectRequestHandler
import urlresolving.UrlResolvers

internal suspend fun UrlResolverRedirect(target: ClickThroughRequest): Result<*> {
    // Fetched once so the resolver and the helper built from it receive the same context.
    val context = Serviceable.get()
    return UrlResolvers.resolveRedirect(
        target,
        context,
        RedirectRequestHandler,
        com.chartboost.sdk.internal.clickthrough.a_2(context),
        Dispatchers.Main
    )
}
