package engine;

/** The scope a script runs in: evaluates argument expressions to values. */
public interface AdFragment {
    /**
     * Takes an unevaluated expression and returns its value in this scope.
     */
    ScriptValue evaluate(ScriptValue expression);
}
