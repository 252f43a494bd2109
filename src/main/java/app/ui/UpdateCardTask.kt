/*
 * When run, copies value, name, label and both callbacks into the target MainMenuFragment's
 * pending fields and clears pendingMessage. It then posts applyUpdate to the main thread, checking
 * for a view when the post runs.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

class UpdateCardTask(val target: MainMenuFragment, val value : Int, val name : String, val label : String, val onSuccess : (Any) -> Unit, val onFailure : (Any, Any) -> Any) : TimerTask() {
    override fun run() {
        target.pendingValue = value
        target.pendingName = name
        target.pendingLabel = label
        target.pendingOnSuccess = onSuccess
        target.pendingOnFailure = onFailure
        target.pendingMessage = ""
        Handler(Looper.getMainLooper()).post { if(target.view!=null)target.applyUpdate(target.requireView()) }
        // Without an activity, startUpdate runs directly on the timer thread; otherwise a
        // DelegateRunnable runs on the UI thread.
        if(target.activity==null)target.startUpdate() else target.requireActivity().runOnUiThread(DelegateRunnable(target))
    }
}
