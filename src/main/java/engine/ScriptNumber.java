/*
 * Wraps a double as a script value.
 */
package engine;

/** A script number. */
public class ScriptNumber extends ScriptValue {
    public final double value;

    public ScriptNumber(double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        // Falsy for 0.0, -0.0 and NaN; every other number, infinities included, is truthy.
        return value != 0 && !Double.isNaN(value);
    }
}
