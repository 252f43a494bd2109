/*
 * A LogEvent fixed at INFO level whose type is reported as debug.
 */
package telemetry;

public class DebugEvent extends LogEvent {

    public DebugEvent(String category) {
        super(category, LogLevel.INFO);
    }

    @Override
    public String getType() {
        return "debug";
    }

}
