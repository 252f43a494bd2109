/*
 * Awaits the user ID and passes its string form to the IronSource integration setup, then returns
 * null.
 */
package io.belriza

import io.belriza.core.SuspendAction

class UserIdForwarder(
    private val logger: Logger,
    private val userIdFuture: AsyncFuture<*>,
    private val integrationManager: IntegrationManager
) : SuspendAction {
    override suspend fun execute(): Any? {
        val userId: String
        try {
            userId = userIdFuture.await().toString()
        } catch (t: Throwable) {
            logger.error("Failed to get user id for IronSource integration", t)
            // Rethrows after logging, so initIronSource runs only when the ID was obtained.
            throw t
        }
        integrationManager.initIronSource(userId)
        return null
    }
}
