/*
 * Records log calls as an in-memory trail of the last ten events and, for error and fatal calls,
 * posts a report that carries that trail. Each method first checks levelFilter: debug, warn and
 * the two-argument info need the level's name inside the filter string, while capture, fatal and
 * the one-argument info only need a non-empty filter. Every event id is normalised the same way
 * before the event goes through addEvent into the shared breadcrumbs queue. Reports are built as
 * SentryEvent from context, level, message, throwable and that queue, then handed to
 * SentryUtils.sendEvent.
 */
package telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ErrorLogger implements Logger2 {
  /**
   * Used as the breadcrumb id by info(String), which takes no id argument.
   */
  public final String tag;
  public final ConstantValueHandler context;
  /**
   * Shared by every log method and passed to each report; addEvent keeps it at ten events or
   * fewer.
   */
  public final ConcurrentLinkedQueue<LogEvent> breadcrumbs = new ConcurrentLinkedQueue<>();
  /**
   * Null or empty turns the logger off entirely; otherwise it is searched as plain text for level
   * names.
   */
  public final String levelFilter;

  public ErrorLogger(@NonNull final ConstantValueHandler context, @NonNull final String tag,
      @Nullable final String levelFilter) {
    this.context = context;
    this.tag = tag;
    this.levelFilter = levelFilter;
  }

  @Override
  public void log(String id, String message, Throwable throwable, LogLevel logLevel) {
    this.capture(id, message, throwable, logLevel, null);
  }

  @Override
  public Logger2 withScope(Scope scope) {
    // Returns a separate Logger2 built from this logger and the scope; this logger itself is left
    // unchanged.
    return new ObjectHashCodeHandler(this, scope);
  }

  public final boolean shouldLog(LogLevel logLevel) {
    // This is a substring test, so a filter of "WARN,ERROR" passes WARN and ERROR but rejects
    // DEBUG and INFO.
    return !SentryUtils.isNullOrEmpty(this.levelFilter)
        && this.levelFilter.contains(logLevel.toString());
  }
  public final boolean isEnabled() {
    return !SentryUtils.isNullOrEmpty(this.levelFilter);
  }
  @Override
  public ErrorLogger getLogger(){
    return this;
  }

  @Override
  public void info(String id, String tag) {
    if (!shouldLog(LogLevel.INFO)) {
      return;
    }
    // The id is trimmed, lower-cased with the root locale, and each whitespace character becomes a
    // dot, e.g. " Ad Load " gives "ad.load"; a null id throws NullPointerException.
    LogEvent event = new InfoEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
    event.message = tag;
    addEvent(event);
  }

  @Override
  public void error(String id, String tag, Throwable throwable) {
    this.capture(id, tag, throwable, LogLevel.ERROR, null);
  }

  @Override
  public void error(String id, String tag){
    this.capture(id, tag, null, LogLevel.ERROR, null);
  }

  @Override
  public void info(String message) {
    // This is gated only on a non-empty filter, not on INFO being listed, unlike info(id, tag).
    if (!isEnabled()) {
      return;
    }
    LogEvent event = new InfoEvent(this.tag.trim().toLowerCase(Locale.ROOT).replaceAll(
            "\\s", "."));
    event.message = message;
    this.addEvent(event);
  }

  @Override
  public void fatal(String id, String message) {
    fatal(id, message, null);
  }

  public void fatal(String id, String message, Map<String, String> extras) {
    if (!isEnabled()) {
      return;
    }
    LogEvent event = new LogEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s",
            "."), LogLevel.FATAL);
    event.message = message;
    event.setData(extras);
    addEvent(event);
    // The event was added first, so the breadcrumbs handed to the report already include this
    // fatal entry.
    SentryEvent logEvent = new SentryEvent(this.context, LogLevel.FATAL, this.breadcrumbs,
            new Message(message), null);
    // Extras go into the report as tags.
    if (extras != null && logEvent.tags != null) {
      logEvent.tags.putAll(extras);
    }
    SentryUtils.sendEvent(logEvent);
  }

  public void capture(String id, String message, Throwable t, LogLevel logLevel,
      Map<String, String> extras) {
    if (!isEnabled()) {
      return;
    }
    // message must be non-null, because the StringBuilder constructor throws on null.
    final StringBuilder sb = new StringBuilder(message);
    if (t != null) {
      // Only the breadcrumb text gets the throwable's string; the report's Message keeps the bare
      // message and receives t separately.
      sb.append(" - ").append(t.toString());
    }

    // The breadcrumb is an ErrorEvent whatever logLevel is passed; logLevel only reaches the
    // report.
    LogEvent event = new ErrorEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
    event.message = sb.toString();
    event.setData(extras);
    addEvent(event);
    SentryEvent sentryEvent = new SentryEvent(context, logLevel, this.breadcrumbs,
            new Message(message), t);

    // Extras are copied into the report's tags only when both maps exist; with null tags the
    // extras stay only in the breadcrumb data.
    if (extras != null && sentryEvent.tags != null) {
      sentryEvent.tags.putAll(extras);
    }

    // Any failure while building or posting the report is swallowed inside sendEvent.
    SentryUtils.sendEvent(sentryEvent);
  }

  @Override
  public void debug(String id, String message) {
    if (!shouldLog(LogLevel.DEBUG)) {
      return;
    }
    // Messages starting with "JSONObject" are dropped before any event is created.
    if(message != null && message.startsWith("JSONObject")) {
      return;
    }
    LogEvent event = new DebugEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
    event.message = message;
    addEvent(event);
  }

  @Override
  public void debug(String id, String message, Throwable throwable) {
    if (!shouldLog(LogLevel.DEBUG)) {
      return;
    }
    if(message != null && message.startsWith("JSONObject")) {
      return;
    }
    LogEvent event = new DebugEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
    // throwable must be non-null, since its toString is appended after " - ".
    event.message = message + " - " + throwable.toString();
    addEvent(event);
  }

  @Override
  public void warn(String id, Throwable throwable) {
    if (!shouldLog(LogLevel.WARN)) {
      return;
    }
    LogEvent event = new LogEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s",
            "."), LogLevel.WARN);
    // throwable must be non-null here.
    event.message = throwable.toString();
    addEvent(event);
  }

  @Override
  public void warn(String id, String tag) {
    if (!shouldLog(LogLevel.WARN)) {
      return;
    }
    LogEvent event = new LogEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s",
            "."), LogLevel.WARN);
    event.message = tag;
    addEvent(event);
  }

  @Override
  public void warn(String id, String tag, Throwable e) {
    if (!shouldLog(LogLevel.WARN)) {
      return;
    }
    LogEvent event = new LogEvent(id.trim().toLowerCase(Locale.ROOT).replaceAll("\\s",
            "."), LogLevel.WARN);
    event.message = tag + " - " + e.toString();
    addEvent(event);
  }

  // Keeps only the 10 most recent breadcrumbs
  public final void addEvent(LogEvent event){
    // Evicts from the head before appending, so with ten held the oldest goes and the new one
    // becomes the tail; size() on this queue walks every element.
    if (this.breadcrumbs.size() >= 10) {
      this.breadcrumbs.poll();
    }
    this.breadcrumbs.add(event);
  }
}
