package engine;

/** The result of a script step that ended abruptly (a throw, break or return). */
public class ScriptAbrupt extends ScriptValue {
    /**
     * An abrupt completion is always falsy, whatever it carries.
     */
    @Override
    public Boolean asBoolean() {
        return false;
    }
}
