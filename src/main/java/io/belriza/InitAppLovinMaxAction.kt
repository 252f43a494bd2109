/*
 * Waits for the user id future, turns its result into a string and passes it with the context to
 * the integration manager to start AppLovin MAX, logging any failure to get the id.
 */
package io.belriza

import android.content.Context
import io.belriza.core.SuspendAction

/**
 * Action for initializing the AppLovin MAX integration with the user id.
 */
class InitAppLovinMaxAction(
    private val context: Context,
    private val logger: Logger,
    private val userIdFuture: AsyncFuture<*>,
    private val integrationManager: IntegrationManager
) : SuspendAction {

    override suspend fun execute(): Any? {
        val userId = try {
            userIdFuture.await().toString()
        } catch (e: Throwable) {
            logger.error("Failed to get user id for AppLovin MAX integration", e)
            // Rethrowing skips the integration setup and passes the original error to the caller,
            // including coroutine cancellation, which is caught here as a Throwable.
            throw e
        }
        integrationManager.initAppLovinMax(context, userId)
        return null
    }
}
