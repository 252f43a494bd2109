/*
 * Launches the caller's own intent unchanged and wraps the returned result code and data in an
 * ActivityResult without reading them. It keeps the base class's null synchronous result, so the
 * activity is always launched.
 */
package app.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
