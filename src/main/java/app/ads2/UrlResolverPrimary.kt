/*
 * Resolves a click-through request through the primary path with its request and response handlers
 * on the main dispatcher, with no scheduler passed.
 */
package app.ads2

import appcontext.Serviceable
import kotlinx.coroutines.Dispatchers
import urlresolving.PrimaryRequestHandler
import urlresolving.PrimaryResponseHandler
import urlresolving.UrlResolvers

internal suspend fun UrlResolverPrimary(target: ClickThroughRequest): Result<*> {
    return UrlResolvers.resolvePrimary(
        target,
        Serviceable.get(),
        PrimaryRequestHandler,
        PrimaryResponseHandler,
        Dispatchers.Main
    )
}
