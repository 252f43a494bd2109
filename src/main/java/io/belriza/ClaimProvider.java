/*
 * Supplies the claim set for a session and is told when claims change.
 */
package io.belriza;

public interface ClaimProvider {
    ClaimSet getClaims(long sessionId);

    void onClaimsUpdated(Sdk sdk);
}
