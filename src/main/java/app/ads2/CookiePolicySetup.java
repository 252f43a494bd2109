/*
 * Once invoked, installs a process-wide default cookie manager that accepts cookies only from the
 * server that sent them. The base constructor gets arity 0 and a reference name.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class CookiePolicySetup extends FunctionReferenceImpl implements Function0 {
 public static final CookiePolicySetup INSTANCE = new CookiePolicySetup();

 public CookiePolicySetup() {
  super(0, CookiePolicySetup.class, "setCookieHandler", "setCookieHandler()V", 1);
 }

 @Override
 public Object invoke() {
  java.net.CookieManager manager = new java.net.CookieManager();
  manager.setCookiePolicy(java.net.CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  // Replaces any earlier default handler for the whole JVM.
  java.net.CookieHandler.setDefault(manager);
  return Unit.INSTANCE;
 }
}
