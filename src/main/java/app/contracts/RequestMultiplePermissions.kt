/*
 * Requests several runtime permissions and returns a map of each permission name to whether it was
 * granted. getSynchronousResult answers without launching when the array is empty or every
 * permission is already granted. Otherwise createIntent packs the names under the AndroidX
 * request-permissions action. parseResult pairs the returned names with their grant codes by
 * position.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(context: Context, input: Array<String>): ResultContract.Result<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, and nothing is launched.
        if (input.isEmpty()) return ResultContract.Result(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        if (allGranted) {
            val map = input.associate { it to true }
            return ResultContract.Result(map)
        }
        // Null tells the caller to launch the intent, even if only one permission is missing.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result or missing data gives an empty map rather than a map with false
        // values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val size = grantResults.size
        val booleans: MutableList<Boolean> = ArrayList(size)
        for (grantResult in grantResults) {
            booleans.add(grantResult == PackageManager.PERMISSION_GRANTED)
        }

        // Null names are dropped and the two lists are paired by position, stopping at the shorter
        // list; for example, 3 names with 2 grant codes give 2 entries.
        val permList = permissions.filterNotNull().toMutableList()
        val resultList = ArrayList<Pair<String, Boolean>>(
            minOf(permList.size, booleans.size)
        )
        val firstIterator = permList.iterator()
        val secondIterator = booleans.iterator()
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            resultList.add(Pair(firstIterator.next(), secondIterator.next()))
        }
        // toMap keeps the last pair for a name that appears twice.
        val result:Map<String, Boolean> = resultList.toMap()
        return result
    }
}
