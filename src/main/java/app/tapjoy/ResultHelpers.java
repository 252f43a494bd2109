/*
 * Groups mostly static, stateless helpers of unrelated kinds: printing values and arrays, checking
 * list, entry and argument inputs, wrapping and rethrowing Kotlin Result failures, tagged Android
 * logging gated by Log.isLoggable, filling MediaFormat fields, copying a parent hint into editor
 * info, wrapping lazy values, and filter and reduce over script arrays. The shared INSTANCE also
 * serves as a flag value supplier through get() and as a result listener that only logs. A value
 * made by createFailure is turned back into a thrown exception by throwOnFailure. No mutable
 * static state is kept.
 */
package app.tapjoy;

import engine.AdFragment;
import engine.ArgumentValidator;
import engine.FlagSupplier;
import engine.LazyValue;
import engine.MemoizedValue;
import engine.ScriptAbrupt;
import engine.ScriptArray;
import engine.ScriptFunction;
import engine.ScriptNumber;
import engine.ScriptValue;
import engine.SerializableMemoizedValue;

import android.media.MediaFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import app.ads2.AdSessionCallbacks;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import flags.DeleteConfirmAction;
import flags.FlagState;
import flags.FlagStates;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import settings.SettingsBundle;

import telemetry.Result;
import telemetry.ResultListener;

public class ResultHelpers implements DeleteConfirmAction, ResultListener {
   /**
    * Attribute ids in the order name, id, tag; the next array drops id and keeps name before tag.
    */
   public static final int[] ATTRS = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
   public static final int[] NAME_TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.tag};
   public static final ResultHelpers INSTANCE = new ResultHelpers();
   public static final Object CONDITION_FALSE = new AdSessionCallbacks("CONDITION_FALSE", 6);

   public ResultHelpers(Object concat) {
   }

   public ResultHelpers(String text, SettingsBundle settings, int number) {
   }

   public ResultHelpers() {
      super();
   }

   // Appends a readable form of the value; nested object arrays already being printed show as "...".
   public static void appendValue(StringBuffer buffer, Object value, Map seen) {
      if (value == null) {
         buffer.append("null");
      } else if (!value.getClass().isArray()) {
         // A throwing toString() is reported on standard error and replaced by "[FAILED
         // toString()]", so one bad element does not abort the whole output.
         try {
            buffer.append(value.toString());
         } catch (Throwable e) {
            System.err.println("SLF4J: Failed toString() invocation on an object of type [" + value.getClass().getName() + "]");
            e.printStackTrace();
            buffer.append("[FAILED toString()]");
         }
      } else if (value instanceof boolean[]) {
         boolean[] values = (boolean[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof byte[]) {
         byte[] values = (byte[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof char[]) {
         char[] values = (char[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof short[]) {
         short[] values = (short[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof int[]) {
         int[] values = (int[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof long[]) {
         long[] values = (long[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof float[]) {
         float[] values = (float[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else if (value instanceof double[]) {
         double[] values = (double[])value;
         buffer.append('[');
         int length = values.length;

         for (int i = 0; i < length; i++) {
            buffer.append(values[i]);
            if (i != length - 1) {
               buffer.append(", ");
            }
         }

         buffer.append(']');
      } else {
         // Any other array type is an object array, whose elements recurse through this method so
         // nested arrays print as arrays too.
         Object[] values = (Object[])value;
         buffer.append('[');
         if (!seen.containsKey(values)) {
            seen.put(values, null);
            int length = values.length;

            for (int i = 0; i < length; i++) {
               appendValue(buffer, values[i], seen);
               if (i != length - 1) {
                  buffer.append(", ");
               }
            }

            seen.remove(values);
         } else {
            buffer.append("...");
         }

         buffer.append(']');
      }
   }

   // Removes the first count elements of the list.
   public static void dropFirst(List list, int count) {
      // A count of 0 leaves the list unchanged, and a negative count or one past the size throws;
      // for [a, b, c] and 2, index 0 is removed twice, leaving [c].
      if (count < 0) {
         throw new IndexOutOfBoundsException();
      } else if (count != 0) {
         if (count > list.size()) {
            throw new IndexOutOfBoundsException();
         } else if (count == list.size()) {
            list.clear();
         } else {
            for (int i = count; i > 0; i--) {
               list.remove(0);
            }
         }
      }
   }

   public static void requireNonNullEntry(Object key, Object value) {
      // The key is checked first, so when both are null the message reports the key, e.g. "null
      // key in entry: null=null".
      if (key == null) {
         String text = String.valueOf(value);
         throw new NullPointerException(new StringBuilder(text.length() + 24).append("null key in entry: null=").append(text).toString());
      } else if (value == null) {
         String text = String.valueOf(key);
         throw new NullPointerException(new StringBuilder(text.length() + 26).append("null value in entry: ").append(text).append("=null").toString());
      }
   }

   /**
    * Returns the value itself so a check can sit inside an expression; ("size", -3) throws "size
    * cannot be negative but was: -3".
    */
   public static int requireNonNegative(int value, String name) {
      if (value < 0) {
         throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
      } else {
         return value;
      }
   }

   /**
    * The Result.Failure object stands for a failed result and is turned back into a thrown
    * exception by throwOnFailure.
    */
   public static final Object createFailure(Throwable exception) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
      return new kotlin.Result.Failure(exception);
   }

   public static void logDebug(String str, String format, Object arg1) {
      // Formatting happens only after the tag is loggable at priority 3, Android's DEBUG level, so
      // disabled logging costs no String.format call.
      String tag = tagFor(str);
      if (Log.isLoggable(tag, 3)) {
         Log.d(tag, String.format(format, arg1));
      }
   }

   public static void logDebugArgs(String str, String fmt, Object... args) {
      String tag = tagFor(str);
      if (Log.isLoggable(tag, 3)) {
         Log.d(tag, String.format(fmt, args));
      }
   }

   public static void logError(String str, String message, Throwable exception) {
      String tag = tagFor(str);
      // Priority 6 is Android's ERROR level; the throwable is passed to Log.e so its stack trace
      // is logged with the message.
      if (Log.isLoggable(tag, 6)) {
         Log.e(tag, message, exception);
      }
   }

   public static ApiException fromStatus(Status status) {
      // A status that carries a resolution becomes a ResolvableApiException so callers can tell it
      // apart from a plain ApiException.
      return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
   }

   public static String tagFor(String postfix) {
      // Every tag built here starts with "TransportRuntime.", e.g. "Uploader" gives
      // "TransportRuntime.Uploader".
      return "TransportRuntime.".concat(postfix);
   }

   /**
    * Returns a held between bias and cap; with bias 0 and cap 1, 1.5 gives 1 and -2 gives 0; if
    * bias exceeds cap, values below bias return bias.
    */
   public static float lerp(float a, float bias, float cap) {
      if (a < bias) {
         return bias;
      }
      if (a > cap) {
         return cap;
      }
      return a;
   }

   /**
    * With min 0 and max 10, -4 gives 0, 12 gives 10 and 7 stays 7.
    */
   public static int clamp(int value, int min, int max) {
      if (value < min) {
         return min;
      }
      if (value > max) {
         return max;
      }
      return value;
   }

   public static void logInfo(String str, String fmt, Object obj) {
      String tag = tagFor(str);
      // Priority 4 is Android's INFO level.
      if (Log.isLoggable(tag, 4)) {
         Log.i(tag, String.format(fmt, obj));
      }
   }

   @Override
   public Object get() {
      FlagState state = FlagStates.current;
      return FlagSupplier.INSTANCE.get().flagValue();
   }

   /**
    * Because T is erased, the cast is unchecked and the original throwable, checked or not,
    * propagates without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   /**
    * Maps 0 through 4 to 1 through 5; any other input, negative ones included, gives 0.
    */
   public static int shiftIndex(int mask) {
      switch (mask) {
         case 0:
            return 1;
         case 1:
            return 2;
         case 2:
            return 3;
         case 3:
            return 4;
         case 4:
            return 5;
         default:
            return 0;
      }
   }

   public static void setIntIfSet(MediaFormat format, String key, int value) {
      // -1 marks an unset value, so the key is left out of the format instead of being set to -1.
      if (value != -1) {
         format.setInteger(key, value);
      }
   }

   public static void setCodecSpecificData(MediaFormat format, List csd) {
      // Entries are stored under keys csd-0, csd-1 and so on in list order; each element must be a
      // byte[], and ByteBuffer.wrap shares that array rather than copying it.
      for (int i = 0; i < csd.size(); i++) {
         format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[])csd.get(i)));
      }
   }

   /**
    * Any value that is not a Failure, null included, returns normally; a Failure throws its stored
    * exception unchanged through rethrow.
    */
   public static final void throwOnFailure(Object e) {
      try {
         if (e instanceof kotlin.Result.Failure) {
            throw ((kotlin.Result.Failure)e).exception;
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public static boolean hasSource(MotionEvent event, int source) {
      boolean matches;
      // Every bit of source must be present in the event's source, so a source combining two
      // classes matches only events carrying both.
      if ((event.getSource() & source) == source) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   // Copies the hint of the nearest hint-bearing parent into the editor info when none is set.
   public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo outAttrs, View target) {
      // A null connection or an existing hint leaves outAttrs untouched; the walk stops at the
      // first parent that is not a View.
      if (inputConnection != null && outAttrs.hintText == null) {
         for (ViewParent parent = target.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
               // The nearest WithHint parent wins even if its hint is null, since the loop breaks
               // there.
               outAttrs.hintText = ((WithHint)parent).getHint();
               break;
            }
         }
      }

      return inputConnection;
   }

   // Wraps the value in a memoizing holder unless it already is one.
   public static LazyValue ensureSerializable(LazyValue value) {
      LazyValue wrapped;
      if (!(value instanceof MemoizedValue) && !(value instanceof SerializableMemoizedValue)) {
         // A Serializable value gets the serializable holder so the wrapped result stays
         // Serializable as well.
         if (value instanceof Serializable) {
            wrapped = new SerializableMemoizedValue(value);
         } else {
            wrapped = new MemoizedValue(value);
         }
      } else {
         wrapped = value;
      }

      return wrapped;
   }

   // Calls the callback for each present element; stops when its result equals abruptNormal and keeps
   // the result when conditionOnly is null or equal to it.
   public static ScriptArray filterArray(
      ScriptArray thisArray, AdFragment config, ScriptFunction callback, Boolean abruptNormal, Boolean conditionOnly
   ) {
      ScriptArray result = new ScriptArray();
      // Indices with no element are skipped through hasIndex, and kept values are written at their
      // original index, so the result may have gaps.
      Iterator iterator = thisArray.indexIterator();

      while (iterator.hasNext()) {
         int index = (Integer)iterator.next();
         if (thisArray.hasIndex(index)) {
            // The callback receives the element, its index as a number, and the whole array.
            ScriptValue value = callback.call(config, Arrays.asList(new ScriptValue[]{thisArray.get(index), new ScriptNumber((double)index), thisArray}));
            // With abruptNormal false and conditionOnly null, values are collected for indices
            // until the first false result, and the collection so far is returned.
            if (value.asBoolean().equals(abruptNormal)) {
               return result;
            }

            if (conditionOnly == null || value.asBoolean().equals(conditionOnly)) {
               result.set(index, value);
            }
         }
      }

      return result;
   }

   public static ScriptValue reduceArray(ScriptArray thisArray, AdFragment config, List arguments, boolean leftToRight) {
      // One or two arguments are accepted: the callback and an optional initial value.
      ArgumentValidator.requireAtLeast("reduce", 1, arguments);
      ArgumentValidator.requireAtMost("reduce", 2, arguments);
      ScriptValue callback = config.evaluate((ScriptValue)arguments.get(0));
      if (!(callback instanceof ScriptFunction)) {
         throw new IllegalArgumentException("Callback should be a method");
      } else {
         ScriptValue accumulator;
         if (arguments.size() == 2) {
            accumulator = config.evaluate((ScriptValue)arguments.get(1));
            if (accumulator instanceof ScriptAbrupt) {
               throw new IllegalArgumentException("Failed to parse initial value");
            }
         } else {
            // Without an initial value an empty array cannot seed the accumulator, so it fails
            // here; with one, an empty array returns the initial value untouched.
            if (thisArray.length() == 0) {
               throw new IllegalStateException("Empty array with no initial value error");
            }

            accumulator = null;
         }

         ScriptFunction function = (ScriptFunction)callback;
         int length = thisArray.length();
         int index;
         if (leftToRight) {
            index = 0;
         } else {
            index = length - 1;
         }

         int end;
         if (leftToRight) {
            end = length - 1;
         } else {
            end = 0;
         }

         int step;
         if (leftToRight) {
            step = 1;
         } else {
            step = -1;
         }

         // Without an initial value the first visited element seeds the accumulator.
         if (accumulator == null) {
            accumulator = thisArray.get(index);
            index += step;
         }

         // The product with step makes one test serve both directions; right to left over three
         // elements without a seed starts at index 1 after seeding from index 2, runs index 1 and
         // 0, and stops at -1 since (0 - -1) * -1 is negative.
         for (; (end - index) * step >= 0; index += step) {
            if (thisArray.hasIndex(index)) {
               // The callback receives the accumulator, the element, its index and the array, and
               // its result becomes the next accumulator.
               accumulator = function.call(config, Arrays.asList(new ScriptValue[]{accumulator, thisArray.get(index), new ScriptNumber((double)index), thisArray}));
               if (accumulator instanceof ScriptAbrupt) {
                  throw new IllegalStateException("Reduce operation failed");
               }
            }
         }

         return accumulator;
      }
   }

   @Override
   public void onError(Exception exception) {
      Log.e("SdkSentry", "Network Request onError", exception);
   }

   @Override
   public void onResponse(Result result) {
      Log.d("SdkSentry", "Network request completed successfully");
   }

   public static String buildUrl(String path, Object... args) {
      // String.format runs only when arguments are given, so a path containing % with no arguments
      // is appended unchanged.
      if (args.length > 0) {
         path = String.format(path, args);
      }

      return "https://api.example".concat(path);
   }
}
