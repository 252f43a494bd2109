// Stands in for an AppLovin SDK internal (com.applovin.impl.mediation.debugger.b.a.a_2, not served
// here): an ad unit the mediation debugger lists. Name only.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
