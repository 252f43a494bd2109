/*
 * Defers a three-argument call by storing the function and its arguments at construction, then
 * passing them in that order when the no-argument invoke runs.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import app.functions.TernaryFunction;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a three-argument function with its arguments, so the call can be deferred and run later as
 * a no-argument Function0.
 */
public final class BoundInvocation extends Lambda implements Function0 {
      public final TernaryFunction<PlayerListener, SessionContext, SdkConfig, BoundResult> function;
      public final PlayerListener first;
      public final SessionContext second;
      public final SdkConfig third;

      @Override
      public Object invoke() {
         return (BoundResult)this.function.call(this.first, this.second, this.third);
      }

      public BoundInvocation(TernaryFunction<? super PlayerListener, ? super SessionContext, ? super SdkConfig, BoundResult> function, PlayerListener first, SessionContext second, SdkConfig third) {
         // The arity of zero passed to the Lambda base matches the no-argument invoke of
         // Function0.
         super(0);
         // This unchecked cast narrows the wildcard parameter types, so invoke can pass the stored
         // arguments with their exact types.
         this.function = (TernaryFunction<PlayerListener, SessionContext, SdkConfig, BoundResult>) function;
         this.first = first;
         this.second = second;
         this.third = third;
      }
   }
