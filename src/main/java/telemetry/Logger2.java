/*
 * Logging contract implemented by ErrorLogger: an id names the event, the second string is its
 * message, a throwable is optional, and log takes an explicit level.
 */
package telemetry;

public interface Logger2 {

    void info(String s);

    void error(String id, String tag);

    void warn(String id, Throwable throwable);

    void warn(String id, String tag);

    void fatal(String id, String message);

    void debug(String id, String message);

    void info(String id, String tag);

    void log(String id, String message, Throwable throwable, LogLevel logLevel);

    void error(String id, String tag, Throwable throwable);

    Logger2 withScope(Scope sourceName);

    void debug(String id, String message, Throwable throwable);

    void warn(String id, String tag, Throwable e);

    /**
     * Gives access to the underlying ErrorLogger; ErrorLogger returns itself.
     */
    ErrorLogger getLogger();

}
