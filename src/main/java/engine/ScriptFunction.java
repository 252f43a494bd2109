/*
 * Base of callable script values, which are always truthy.
 */
package engine;

import java.util.List;

/** A callable script value. */
public abstract class ScriptFunction extends ScriptValue {
    public abstract ScriptValue call(AdFragment scope, List<ScriptValue> arguments);

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
