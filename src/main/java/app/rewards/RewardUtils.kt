/*
 * Gathers static helpers for MessageData JSON access, tagged variable-length long encoding, trace
 * sections, reward notifications and toasts, and undelivered-element error handling, plus instance
 * methods that fill several callback interfaces. Most JSON helpers lock the wrapped json object,
 * so threads touching one MessageData take turns. Failures are logged through AdController and
 * become defaults, empty objects or false instead of exceptions. Reward display runs from
 * showRewardToast or showRewardNotification into postRewardNotification, which picks the text and
 * title, then builds and posts the notification. The Task continuation turns a failed task into an
 * IOException.
 */
package app.rewards

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.ads.AdController
import app.ads.MessageArray
import app.ads.MessageData
import app.ads2.DetailFragment
import app.ads2.EventSource
import app.ads2.EventTracker
import app.ads2.TrackingEvent
import app.buffers.ByteWriter
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.components.ComponentRegistry
import app.components.ComponentSource
import kotlin.coroutines.CoroutineContext
import app.encoding.OutputSink
import app.factories.ConstantValueHandler
import app.factories.ConstructorFactory
import kotlinx.coroutines.handleCoroutineException
import app.items.ItemContainer
import app.items.ItemReader
import app.measurement.AppIdResolver
import app.measurement.DeleteConfirmAction
import app.measurement.ServiceLocator
import app.measurement.ServiceRegistry
import app.platform.PlatformHub
import app.util.PlaceholderDrawer
import app.webview.ProxyInvocationHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.talletec.dailywinr.R
import io.adjoe.sdk.SharedPreferencesProvider
import io.adjoe.sdk.a1_2
import io.adjoe.sdk.a2_2
import io.adjoe.sdk.l_2
import io.adjoe.sdk.q1_2
import io.adjoe.sdk.s1_2
import io.adjoe.sdk.t_2
import io.adjoe.sdk.v_2
import io.adjoe.sdk.z1_2
import java.io.IOException
import java.util.Objects
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

open class RewardUtils() : ComponentSource, Continuation<Any?, Any?>, DeleteConfirmAction, ConstantValueHandler, ProxyInvocationHandler {
  constructor(factory: ConstructorFactory) : this()

  companion object {
    @JvmField
    val INSTANCE_ONE = RewardUtils()

    @JvmField
    val INSTANCE_TWO = RewardUtils()

    @JvmField
    val INSTANCE_THREE = RewardUtils()

    @JvmField
    val EMPTY_STRINGS: Array<String> = emptyArray<String>()

    // Reads under the json object's lock. A missing or non-numeric key yields 0.0, so an absent
    // value and a stored zero look the same.
    @JvmStatic
    public fun getDouble(jsonObject: MessageData, key: String): Double {
      synchronized(jsonObject.json) {
        return jsonObject.json.optDouble(key, 0.0)
      }
    }

    // Puts under the target's lock. A JSONException is logged through AdController and reported as
    // false instead of being thrown; putBoolean, putDouble and putObject follow the same pattern.
    @JvmStatic
    public fun putArray(
      jsonObject: MessageData,
      key: String,
      value: MessageArray,
    ): Boolean {
      try {
        synchronized(jsonObject.json) {
          jsonObject.json.put(key, value.array)
          return true
        }
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putArray(): ").append(e.toString())
            .append(" with key: " + key).append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    @JvmStatic
    public fun putBoolean(
      jsonObject: MessageData,
      key: String,
      value: Boolean,
    ): Boolean {
      try {
        synchronized(jsonObject.json) {
          jsonObject.json.put(key, value)
          return true
        }
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putBoolean(): ").append(e.toString())
            .append(" with key: " + key).append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    // Reads the file through AdController storage and parses it. An IOException is logged and,
    // like a parse failure inside parseJsonObject, yields an empty MessageData, so callers cannot
    // tell a missing file from an empty object.
    @JvmStatic
    public fun loadJsonFromFile(filename: String): MessageData {
      try {
        val contents: StringBuilder = AdController.getInstance().getStorage().read(filename, false)
        return parseJsonObject(contents.toString(), "loadObject from filepath $filename")
      } catch (e: IOException) {
        val message: String = StringBuilder("IOException in ADCJSON's loadObject: ").append(e.toString()).toString()
        AdController.getInstance().getLog().log(0, 0, message, true)
        return MessageData()
      }
    }

    // Copies keys from each non-null argument in order into a fresh object, so a key repeated in a
    // later argument overwrites the earlier value; e.g. {a:1} then {a:2,b:3} gives {a:2,b:3}.
    // Locks are always taken merged first, then source.
    @JvmStatic
    public fun mergeObjects(vararg objects: MessageData?): MessageData {
      val merged: MessageData = MessageData()

      for (source in objects) {
        if (source != null) {
          synchronized(merged.json) {
            synchronized(source.json) {
              val keys: Iterator<String> = source.keys()

              while (keys.hasNext()) {
                val key: String = keys.next()

                // A failing put only skips that key, and the merge goes on with the next one.
                try {
                  merged.json.put(key, source.json.get(key))
                } catch (e: JSONException) {
                }
              }
            }
          }
        }
      }

      return merged
    }

    // isNull is true both for an absent key and for an explicit JSON null, so both return null.
    // Any other non-string value is stringified, e.g. 5 becomes "5".
    @JvmStatic
    public fun getStringValue(jsonObject: MessageData, key: String): String? {
      synchronized(jsonObject.json) {
        if (jsonObject.json.isNull(key)) {
          return null
        } else {
          var `val`: Any? = jsonObject.json.opt(key)
          if (`val` is String) {
            return `val`
          } else {
            if (`val` != null) {
              `val` = `val`.toString()
            }

            return `val` as String?
          }
        }
      }
    }

    @JvmStatic
    public fun parseJson(jsonString: String): MessageData {
      return parseJsonObject(jsonString, null)
    }

    @JvmStatic
    public fun getInt(jsonObject: MessageData, key: String): Int {
      synchronized(jsonObject.json) {
        return jsonObject.json.optInt(key)
      }
    }

    // org.json rejects NaN and infinite doubles with JSONException, which lands in the catch and
    // returns false.
    @JvmStatic
    public fun putDouble(
      jsonObject: MessageData,
      key: String,
      value: Double,
    ): Boolean {
      try {
        synchronized(jsonObject.json) {
          jsonObject.json.put(key, value)
          return true
        }
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putDouble(): ").append(" with key: " + key)
            .append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    // Delegates to MessageData.putString without taking the lock here; a JSONException it raises
    // is logged and turned into false. putInteger works the same way.
    @JvmStatic
    public fun putString(
      jsonObject: MessageData,
      key: String,
      value: String?,
    ): Boolean {
      try {
        jsonObject.putString(key, value)
        return true
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putString(): ").append(e.toString())
            .append(" with key: " + key).append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    @JvmStatic
    public fun saveJsonToFile(jsonObject: MessageData, filename: String): Boolean {
      try {
        AdController.getInstance().getStorage().write(filename, jsonObject.toString(), false)
        return true
      } catch (e: IOException) {
        AdController.getInstance().getLog().log(0, 0, StringBuilder("IOException in ADCJSON's saveObject: ").append(e.toString()).toString(), true)
        return false
      }
    }

    // Trace.beginSection exists only from API 18, so older devices skip tracing. Each call must be
    // matched by endTraceSection on the same thread.
    @JvmStatic
    public fun beginTraceSection(tag: String) {
      if (android.os.Build.VERSION.SDK_INT >= 18) {
        Trace.beginSection(tag)
      }
    }

    // Maps 0..6 to the next value, e.g. 3 gives 4 and 6 gives 7. Anything else, including 7 or a
    // negative, gives 0.
    @JvmStatic
    public fun incrementIndex(ordinal: Int): Int {
      val result: Int
      when (ordinal) {
        0 -> result = 1
        1 -> result = 2
        2 -> result = 3
        3 -> result = 4
        4 -> result = 5
        5 -> result = 6
        6 -> result = 7
        else -> result = 0
      }

      return result
    }

    // Looks up the google_app_id string resource in the package named by sourceAppId, or by
    // AppIdResolver.getAppId when that is null or empty. A null context throws
    // NullPointerException; an unknown identifier (0) or a missing resource yields null.
    @JvmStatic
    public fun getGoogleAppId(context: Context?, suffix: String?, sourceAppId: String?): String? {
      Objects.requireNonNull(context, "null reference")
      val resources: Resources = context!!.getResources()
      val resourceId: Int = resources.getIdentifier(
        "google_app_id",
        "string",
        if (TextUtils.isEmpty(sourceAppId)) AppIdResolver.getAppId(context) else sourceAppId,
      )
      var appId: String? = null
      if (resourceId != 0) {
        try {
          appId = resources.getString(resourceId)
        } catch (e: Resources.NotFoundException) {
          // A missing resource leaves the id unset.
        }
      }
      return appId
    }

    // Falls back to defaultValue when the key is missing or cannot be read as an int;
    // getLongOrDefault does the same for longs.
    @JvmStatic
    public fun getIntOrDefault(jsonObject: MessageData, key: String, defaultValue: Int): Int {
      synchronized(jsonObject.json) {
        return jsonObject.json.optInt(key, defaultValue)
      }
    }

    @JvmStatic
    public fun getLongOrDefault(jsonObject: MessageData, key: String, defaultValue: Long): Long {
      synchronized(jsonObject.json) {
        return jsonObject.json.optLong(key, defaultValue)
      }
    }

    // Returns ordinal + 1 for ordinals 0 through 5, e.g. 2 gives 3. Any other ordinal falls back
    // to 1.
    @JvmStatic
    public fun findEnumValue(ordinal: Int): Int {
      for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (value == 0) {
          throw NullPointerException()
        }
        if (value - 1 == ordinal) {
          return value
        }
      }

      return 1
    }

    @JvmStatic
    public fun endTraceSection() {
      if (android.os.Build.VERSION.SDK_INT >= 18) {
        Trace.endSection()
      }
    }

    // Writes a tag byte carrying the byte count, then only the significant
    // high-order bytes of the value, lowest of them first.
    @JvmStatic
    public fun writeTaggedLongLow(sink: OutputSink, tag: Int, value: Long) {
      // Counts bits from the top down to the lowest set bit, rounds up to whole bytes, and shifts
      // those bytes down. For example, 0x1200000000000000 has 57 trailing zeros, so its 7 bits
      // need 1 byte, v becomes 0x12, and the count bits are 0. Zero still writes one byte.
      var lz: Int = java.lang.Long.numberOfTrailingZeros(value)
      lz = 64 - lz
      lz = if (lz == 0) 1 else lz
      lz = (lz + 7) shr 3

      var v: Long = value shr (64 - (lz shl 3))
      val writer: ByteWriter = sink as ByteWriter
      // The top three bits hold the byte count minus one (0..7 for 1..8 bytes). The tag is OR'ed
      // in unmasked, so it must stay below 32 to leave those bits intact.
      writer.writeByte(((lz - 1) shl 5) or tag)

      while (lz > 0) {
        writer.writeByte(v.toByte().toInt())
        v = v shr 8
        lz--
      }
    }

    // Checks identity first, then equals. Two nulls are equal, and exactly one null is unequal.
    @JvmStatic
    public fun objectsEqual(a: Any?, b: Any?): Boolean {
      return a === b || a !== null && a == b
    }

    // Malformed input is logged with the given context text, or an empty string when errorMessage
    // is null, and yields an empty MessageData instead of an exception.
    @JvmStatic
    public fun parseJsonObject(jsonString: String, errorMessage: String?): MessageData {
      try {
        return MessageData(jsonString)
      } catch (e: JSONException) {
        val message: String = Logger.formatDebugMessage(
          if (errorMessage == null) "" else StringBuilder(errorMessage).append(": ").append(e.toString()).toString()
        )
        AdController.getInstance().getLog().log(0, 0, message, true)
        return MessageData()
      }
    }

    // Never returns null: a missing key or a non-array value yields a new empty MessageArray.
    @JvmStatic
    public fun getJsonArray(jsonObject: MessageData, key: String): MessageArray {
      synchronized(jsonObject.json) {
        val array: JSONArray? = jsonObject.json.optJSONArray(key)
        return if (array != null) MessageArray(array) else MessageArray()
      }
    }

    // Writes a tag byte carrying the byte count, then the significant
    // low-order bytes of the value, lowest first.
    @JvmStatic
    public fun writeTaggedLongHigh(sink: OutputSink, tag: Int, value: Long) {
      // For example, 0x1234 has 51 leading zeros, so its 13 bits need 2 bytes: the count bits hold
      // 1, followed by 0x34 and then 0x12. A negative value has no leading zeros and takes 8
      // bytes, while zero takes 1.
      var lz: Int = java.lang.Long.numberOfLeadingZeros(value)
      lz = 64 - lz
      lz = if (lz == 0) 1 else lz
      lz = (lz + 7) shr 3

      var v: Long = value
      val writer: ByteWriter = sink as ByteWriter
      writer.writeByte(((lz - 1) shl 5) or tag)

      while (lz > 0) {
        writer.writeByte(v.toByte().toInt())
        v = v shr 8
        lz--
      }
    }

    @JvmStatic
    public fun getBoolean(jsonObject: MessageData, key: String): Boolean {
      synchronized(jsonObject.json) {
        return jsonObject.json.optBoolean(key)
      }
    }

    // Walks two parallel arrays up to the shorter length and returns to[i] at the first index
    // where from[i] equals needle, with null matching null. With from [a, b, a] and to [1, 2, 3],
    // "a" gives 1. No match returns null, the same as a matched null entry.
    @JvmStatic
    public fun mapValue(needle: String?, from: Array<String?>, to: Array<String?>): String? {
      val len: Int = Math.min(from.size, to.size)

      for (i in 0..<len) {
        val matches: String? = from[i]
        if ((needle == null && matches == null) || (needle != null && needle == matches)) {
          return to[i]
        }
      }

      return null
    }

    // Queries the container's reader with an empty id array and wraps each row's item in an
    // EventSource, keeping cursor order. The reader must be an ItemReader and the cursor an
    // ItemReader.Row, or the casts throw ClassCastException.
    @JvmStatic
    public fun readItemList(reader: ItemContainer): List<EventSource> {
      val source = reader.reader
      val ids = IntArray(0)
      val cursor = (source as ItemReader).query(ids)
      val items: ArrayList<EventSource> = ArrayList<EventSource>()

      while (cursor.moveNext()) {
        val item = (cursor as ItemReader.Row).item()
        items.add(EventSource(item))
      }

      return items
    }

    // Holds the array's lock while sizing and filling, so the length cannot change in between for
    // other code that locks the same array.
    @JvmStatic
    public fun arrayToStrings(array: MessageArray): Array<String?> {
      synchronized(array.array) {
        val strings: Array<String?> = arrayOfNulls<String>(array.array.length())

        for (i in (0..<array.array.length())) {
          strings[i] = array.getString(i)
        }

        return strings
      }
    }

    @JvmStatic
    public fun putInteger(
      jsonObject: MessageData,
      key: String,
      value: Int,
    ): Boolean {
      try {
        jsonObject.putInt(key, value)
        return true
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putInteger(): ").append(e.toString())
            .append(" with key: " + key).append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    @JvmStatic
    public fun putObject(
      jsonObject: MessageData,
      key: String,
      value: MessageData,
    ): Boolean {
      try {
        synchronized(jsonObject.json) {
          jsonObject.json.put(key, value.json)
          return true
        }
      } catch (e: JSONException) {
        AdController.getInstance().getLog().log(
          0,
          0,
          StringBuilder("JSON error in ADCJSON putObject(): ").append(e.toString())
            .append(" with key: " + key).append(" and value: " + value).toString(),
          true,
        )
        return false
      }
    }

    @JvmStatic
    public fun dispatchEvent(event: TrackingEvent) {
      EventTracker.track(event)
    }

    // Posts only when app and its a member are both non-null; otherwise it returns silently.
    @JvmStatic
    public fun showRewardNotification(
      context: Context,
      app: a2_2?,
      amount: Long,
      playTime: Long,
      notificationConfig: v_2?,
    ) {
      if (app != null && app.a != null) {
        postRewardNotification(context, app, amount, playTime, notificationConfig)
      }
    }

    @JvmStatic
    public fun postRewardNotification(
      context: Context,
      app: a2_2,
      amount: Long,
      playTime: Long,
      notificationConfig: v_2?,
    ) {
      // Any exception while building or posting is caught and logged, so a failed notification
      // never reaches the caller.
      try {
        s1_2.b(context)
        val builder = NotificationCompat.Builder(context, "playtime_default")
        val currency: String = SharedPreferencesProvider.g(context, "config_Currency", "rewards")
        // Whole minutes, floored and raised to at least 1: 150 gives 2, while 30, 0 or a negative
        // value gives 1.
        val playTimeMin: Int = if (playTime / 60L > 0L) (playTime / 60L).toInt() else 1

        // Text priority is notificationConfig, then a positive app.p, then the minute plural when
        // playTime is positive and under 60 minutes, and otherwise the general currency text. Both
        // playTime -1 and playTime 3600 (60 minutes) fall through to the general text.
        var text: String = ""
        if (notificationConfig != null) {
          text = notificationConfig.c
        } else if (app.p > 0) {
          text = context.getResources().getString(R.string.pir_reward_notification_text)
        } else if (playTime > 0L && playTimeMin < 60) {
          if (playTime > 0L) {
            text = context.getResources()
              .getQuantityString(R.plurals.fg_notification_2_text_with_time, playTimeMin, currency, playTimeMin)
          }
        } else {
          text = context.getResources().getString(R.string.fg_notification_2_text_more_general, currency)
        }

        builder.setContentText(text)
        builder.setContentInfo(text)
        val title: String
        if (notificationConfig != null) {
          title = notificationConfig.b
        } else {
          title = context.getResources().getString(R.string.fg_notification_2_title_value_currency, amount, currency)
        }

        builder.setContentTitle(title)
        builder.setSmallIcon(2131230856)
        // A null from the first z1_2.a call is retried with this app's package name. If both
        // return null, no large icon is set.
        var bitmap: Bitmap? = z1_2.a(context, app.a)
        if (bitmap == null) {
          bitmap = z1_2.a(context, context.getPackageName())
        }

        if (bitmap != null) {
          val resources: Resources = context.getResources()
          val style: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
          style.setCircular(true)
          builder.setLargeIcon(z1_2.b(style))
        }

        // Auto-cancel plus a 5000 ms timeout removes the notification when tapped or after five
        // seconds.
        builder.setPriority(2)
        builder.setTimeoutAfter(5000L)
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        // Tag and id both derive from app.a, so a later reward for the same app replaces its
        // earlier notification instead of stacking.
        val hashCode: Int = app.a.hashCode()
        val notificationManager: NotificationManager? =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
          notificationManager.notify(app.a, hashCode + 84751, builder.build())
        }
      } catch (e: Exception) {
        q1_2.d("Pokemon", e)
      }
    }

    // Which path runs depends on l_2.Q(context): it either posts a notification with playTime -1,
    // which always selects the general text, or calls a1_2.c unless the config_BestPlayOfferwall
    // preference equals "allow". A missing partner and any exception are only logged.
    @JvmStatic
    public fun showRewardToast(context: Context, app: String, rewardAmount: Long, text: String?) {
      try {
        val partnerApp: a2_2? = t_2.q(context, app)
        if (partnerApp != null && partnerApp.a != null) {
          if (l_2.Q(context)) {
            if (partnerApp.a != null) {
              postRewardNotification(context, partnerApp, rewardAmount, -1L, null)
            }
          } else {
            val adjoePackageName: String = partnerApp.a
            if (!"allow".equals(SharedPreferencesProvider.g(context, "config_BestPlayOfferwall", ""))) {
              a1_2.c(context, adjoePackageName, rewardAmount, text, "#FFFFFF")
            }
          }
        } else {
          q1_2.j("Adjoe", "Could not retrieve partner app for reward toast: $app")
        }
      } catch (e: Exception) {
        q1_2.h("Adjoe", "Exception while displaying reward toast", e)
      }
    }

    // If callback throws, the wrapping DetailFragment goes to the coroutine exception handler for
    // context instead of propagating.
    @JvmStatic
    public fun dispatchToContinuation(callback: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
      val exception: DetailFragment? = handleUndeliveredElement(callback, element, null)
      if (exception != null) {
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) handleCoroutineException(context, exception)
      }
    }

    // Returns caughtException unchanged when callback succeeds. On failure, the throwable is added
    // as suppressed to an existing exception unless it is already that exception's cause.
    // Otherwise a fresh DetailFragment wrapping it is returned.
    @JvmStatic
    public fun handleUndeliveredElement(callback: (Any?) -> Unit, element: Any?, caughtException: DetailFragment?): DetailFragment? {
      try {
        callback.invoke(element)
      } catch (e: Throwable) {
        if (caughtException != null && caughtException.cause !== e) {
          caughtException.addSuppressed(e)
        } else {
          return DetailFragment("Exception in undelivered element handler for $element", e)
        }
      }
      return caughtException
    }

    // Always starts from a null existing exception, so the result is either null or a fresh
    // wrapper.
    @JvmStatic
    public fun handleUndeliveredElementDefault(
      handler: (Any?) -> Unit,
      element: Any?,
      caughtException: DetailFragment?,
      undeliveredElementException: Int,
    ): DetailFragment? {
      return handleUndeliveredElement(handler, element, null)
    }
  }

  public override fun registerComponents(registry: ComponentRegistry): Any? {
    return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(registry)
  }

  /**
   * Every caller gets the same shared zero-length array.
   */
  public fun getEmptyStringArray(): Array<String> {
    return EMPTY_STRINGS
  }

  public override fun construct(): Any {
    return LinkedHashSet<Any?>()
  }

  public override fun getPlatformData(): Any? {
    val locator: ServiceLocator = ServiceRegistry.locator
    return PlatformHub.DEFAULT.provider().create()
  }

  public override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
    throw UnsupportedOperationException(
      "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
    )
  }

  /**
   * A successful result is cast to Bundle, so a non-Bundle result throws ClassCastException. A
   * failure is logged at DEBUG (level 3) when the Rpc tag allows it, then rethrown as an
   * IOException with message SERVICE_NOT_AVAILABLE and the task's exception as its cause.
   */
  @Throws(IOException::class)
  public override fun then(task: Task<Any?>): Any? {
    if (task.isSuccessful()) {
      return task.getResult() as Bundle?
    } else {
      if (Log.isLoggable("Rpc", 3)) {
        val error: String = task.getException().toString()
        val length: Int = error.length
        // The extra capacity of 22 covers the fixed "Error making request: " prefix, so the
        // builder does not need to grow.
        Log.d("Rpc", StringBuilder(length + 22).append("Error making request: ").append(error).toString())
      }

      throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }
  }

  open fun drawPlaceholder(drawer: PlaceholderDrawer, offsetX: Float, offsetY: Float, radiusPx: Float) {
    throw NullPointerException()
  }
}
