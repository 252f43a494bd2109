/*
 * Wraps another logger and puts the scope name in front of each event id before passing the call
 * on. Calling withScope again stacks the prefixes. getLogger returns the wrapped logger's own
 * ErrorLogger unchanged.
 */
package telemetry;

/** A logger that prefixes every event id with its scope's name and passes it on. */
public class ObjectHashCodeHandler implements Logger2 {
    public final Logger2 logger;
    public final Scope scope;

    public ObjectHashCodeHandler(Logger2 logger, Scope scope) {
        this.logger = logger;
        this.scope = scope;
    }

    private String id(String id) {
        // For example, scope "net" and id "send" give "net.send".
        return scope.name + "." + id;
    }

    /**
     * The one-argument info has no id, so its text passes through without a prefix.
     */
    @Override public void info(String s) { logger.info(s); }
    @Override public void error(String id, String tag) { logger.error(id(id), tag); }
    @Override public void warn(String id, Throwable throwable) { logger.warn(id(id), throwable); }
    @Override public void warn(String id, String tag) { logger.warn(id(id), tag); }
    @Override public void fatal(String id, String message) { logger.fatal(id(id), message); }
    @Override public void debug(String id, String message) { logger.debug(id(id), message); }
    @Override public void info(String id, String tag) { logger.info(id(id), tag); }
    @Override public void log(String id, String message, Throwable throwable, LogLevel logLevel) { logger.log(id(id), message, throwable, logLevel); }
    @Override public void error(String id, String tag, Throwable throwable) { logger.error(id(id), tag, throwable); }
    /**
     * The new wrapper passes its calls to this one, so the newest scope sits next to the id.
     * Scoping "a" and then "b" turns id "x" into "a.b.x".
     */
    @Override public Logger2 withScope(Scope scope) { return new ObjectHashCodeHandler(this, scope); }
    @Override public void debug(String id, String message, Throwable throwable) { logger.debug(id(id), message, throwable); }
    @Override public void warn(String id, String tag, Throwable e) { logger.warn(id(id), tag, e); }
    @Override public ErrorLogger getLogger() { return logger.getLogger(); }
}
