package app.contracts

import android.content.Context
import android.content.Intent

/**
 * Base for contracts that build the launch intent, may answer without launching, and convert the
 * returned result.
 */
abstract class ResultContract<I : Any?, O : Any?> {
    /**
     * Builds the intent to launch for [input].
     */
    abstract fun  createIntent(context: Context, input: I) : Intent

    /**
     * Returns a result that is available without launching an activity,
     * or `null` when the activity has to be launched.
     */
    open fun  getSynchronousResult(context: Context, input: I) : Result<O>? {
        return null
    }
    /**
     * Converts the result code and data returned by the launched activity into the output.
     */
    abstract fun  parseResult(resultCode: Int, intent:Intent?) : O

    /**
     * Wraps the value so a null output can be told apart from "no synchronous result", since O may
     * be nullable.
     */
    class Result<T : Any?> {
        /**
         * A result that was produced without launching an activity.
         */
        val value: T
        public constructor(value: T) {
            this.value = value
        }
    }
}
