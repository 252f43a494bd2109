package engine;

/** A value of the script engine; truthiness follows the script language. */
public abstract class ScriptValue {
    /**
     * Returns the script truthiness of this value as a boxed Boolean.
     */
    public abstract Boolean asBoolean();
}
