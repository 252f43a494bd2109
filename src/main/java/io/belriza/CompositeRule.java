/*
 * Folds several fetch deciders into one decision, evaluated in array order starting from
 * FetchDecision.INITIAL; with no rules, INITIAL itself is returned.
 */
package io.belriza;

public class CompositeRule implements FetchDecider {
    public final FetchDecider[] rules;

    public CompositeRule(FetchDecider... rules) {
        this.rules = rules;
    }

    @Override
    public FetchDecision decide(SessionWindow window) {
        FetchDecision result = FetchDecision.INITIAL;
        for (FetchDecider rule : rules) {
            FetchDecision nextResult = rule.decide(window);
            // The highest priority wins, cacheable needs every rule, and sticky stays set once any
            // rule sets it. Once the result is sticky, fetchAllowed can only stay or drop: sticky
            // allow then sticky deny gives deny, sticky allow then non-sticky deny keeps allow,
            // and sticky deny never returns to allow. Before that, each rule's fetchAllowed
            // replaces the previous one.
            result = new FetchDecision(
                    Math.max(result.priority, nextResult.priority),
                    result.sticky ?
                            result.fetchAllowed && (!nextResult.sticky || nextResult.fetchAllowed) :
                            nextResult.fetchAllowed,
                    result.cacheable && nextResult.cacheable,
                    result.sticky || nextResult.sticky
            );
        }
        return result;
    }
}
