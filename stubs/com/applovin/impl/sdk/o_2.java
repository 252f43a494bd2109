// Stands in for an AppLovin SDK internal (com.applovin.impl.sdk.o_2, not served here): the SDK
// instance the mediation debugger's screens are given. Name only.
package com.applovin.impl.sdk;

public class o_2 {
}
