/*
 * Finds a test group number for the device. A stored value is used when there is one; otherwise
 * the advertiser id is awaited, reduced to a group, and saved so later calls reuse it. Any
 * exception is logged and gives null.
 */
package io.belriza

import android.content.Context
import io.belriza.core.SuspendAction

class AdvertiserTestGroupProvider(
    private val context: Context,
    private val logger: Tracker,
    private val advertiserIdInfoFuture: AsyncFuture<AdvertiserIdInfo>
) : SuspendAction {
    data class TestGroupId(val id: Int?)

    override suspend fun execute(): Int? {
        try {
            val testGroupIdObj = fetchTestGroupId(context, advertiserIdInfoFuture)
            return testGroupIdObj
        } catch (e: Exception) {
            logger.error("Unable to get or create testGroupId", e)
        }
        return null
    }

    private suspend fun fetchTestGroupId(context: Context, future: AsyncFuture<AdvertiserIdInfo>): Int? {
        // Any stored record returns at once, so the future is awaited only when nothing is stored
        // yet.
        val tggStored = TestGroupIdStorage.get(context)
        if (tggStored != null) {
            return tggStored.id
        }
        val advertisingIdInfo = future.await()
        val tggNew = toTestGroupId(advertisingIdInfo.advertiserId)
        // The result is saved even when it is null.
        TestGroupIdStorage.save(context, tggNew)
        return tggNew
    }

    // Maps the last three hex digits of the advertiser id to a group in 1..3
    private fun toTestGroupId(advertisingId: String?): Int? {
        if (advertisingId.isNullOrEmpty()) return null
        val lastThree = advertisingId.takeLast(3)
        // A non-hex tail like "xyz" gives null.
        val number = lastThree.toIntOrNull(16) ?: return null
        // For example, "abc" is 2748 in hex, and 2748 % 3 = 0, which gives group 1.
        val groupId = (number % 3) + 1
        return groupId
    }
}
