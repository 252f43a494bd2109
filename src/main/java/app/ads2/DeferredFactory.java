/*
 * Delays building a Player until invoke is called. It then passes the stored three-argument
 * factory the pane's session, the pane itself as the callback, and the scheduler.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DeferredFactory extends Lambda implements Function0 {
  public final Function3<Session, Player.Callback, Scheduler, Player> factory;
  public final MediaPane source;

  public final Scheduler request;

  public DeferredFactory(Function3<? super Session, ? super Player.Callback, ? super Scheduler, ? extends Player> factory,
                         MediaPane source,
                         Scheduler request) {
    super(0);
    this.factory = (Function3<Session, Player.Callback, Scheduler, Player>) factory;
    this.source = source;
    this.request = request;
  }

  @Override
  public Object invoke() {
    // source.session is read at invoke time, so the session current at that moment is used. source
    // must also be a Player.Callback for this call to compile.
    return factory.invoke(source.session, source, request);
  }
}
