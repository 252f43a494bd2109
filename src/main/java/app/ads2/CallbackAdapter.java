/*
 * One adapter type serves several library callback interfaces, and each method reads the single
 * target field as a different type: an SDK for rejected executions, an event store for a database
 * cleanup, a work initializer, a subtitle format, a playback error, or a one-argument function. An
 * instance therefore only works for the callback that matches what it was built with. Calling
 * another method casts target to the wrong type and throws ClassCastException. Each method does
 * its work at once and keeps no state besides target.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class CallbackAdapter implements OnSuccessListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, ExtractorsFactory, io.belriza.RejectionListener {
    /**
     * Typed only as Object; its real type is fixed by whichever callback the instance is handed
     * to.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onRejected(RejectedExecutionException exception) {
        ((io.belriza.Sdk)this.target).logger.error("Could not handle app resume, SDK is shutting down", exception);
    }

    // SQLiteEventStore's transaction callback type is package-private, so this is a plain method.
    public Object apply(Object database) {
        SQLiteEventStore store = (SQLiteEventStore)this.target;
        SQLiteDatabase db = (SQLiteDatabase)database;
        Objects.requireNonNull(store);
        // Clears every row of the dropped-event table first and then stamps the current wall-clock
        // time as the last metrics upload, so the stamp is written only after the delete succeeds.
        // The result is always null.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + System.currentTimeMillis()).execute();
        return null;
    }

    @Override
    public Object execute() {
        ((WorkInitializer)this.target).ensureContextsScheduled();
        return null;
    }

    @Override
    public Extractor[] createExtractors() {
        Format format = (Format)this.target;
        SubtitleDecoderFactory decoderFactory = SubtitleDecoderFactory.DEFAULT;
        // The library's extractor for unknown subtitles is package-private: such a format gets none.
        return decoderFactory.supportsFormat(format) ? new Extractor[] {new SubtitleExtractor(decoderFactory.createDecoder(format), format)} : new Extractor[0];
    }

    @Override
    public void invoke(Object listener) {
        // The player's state holder is package-private, so target is the error itself.
        ((Player.Listener)listener).onPlayerErrorChanged((PlaybackException)this.target);
    }

    @Override
    public void onSuccess(Object result) {
        // Forwards the success result unchanged to the wrapped Kotlin function after checking that
        // the function is not null.
        Function1 callback = (Function1)this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
