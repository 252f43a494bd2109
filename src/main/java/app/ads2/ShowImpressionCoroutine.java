/*
 * Coroutine body that prepares and shows an ad impression. The invoke method builds a fresh
 * instance and runs invokeSuspend directly with Unit. When a delegate exists, invokeSuspend marks
 * it LOADING and sets the ad unit's base URL from the external media directory. It also checks the
 * template, then either shows the view or dispatches the error found. When there is no delegate,
 * the presenter handles a pending-impression error. The create method mirrors invoke for the
 * coroutine machinery.
 */
package app.ads2;

import java.io.File;

import ads.SdkLogger;
import kotlin.jvm.functions.Function2;
import callbacks.Callback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
    c = "com.chartboost.sdk.internal.AdUnitManager.render.AdUnitRenderer$showImpressionOrHandleError$1",
    f = "AdUnitRenderer.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ShowImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession impression;
    public final ImpressionController presenter;
    public final ImpressionDelegate view;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation is taken, and a new instance is
        // built for each call.
        ShowImpressionCoroutine showImpressionCoroutine = new ShowImpressionCoroutine(this.view, this.presenter, this.impression, (Continuation<? super ShowImpressionCoroutine>) ((Continuation<?>) obj2));
        Unit unit = Unit.INSTANCE;
        showImpressionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ImpressionDelegate impressionDelegate = this.view;
        Callback.Result result = null;
        // The outcome stays null while no error has been found; a non-null value means an error
        // result was chosen.
        Object outcome = null;
        if (impressionDelegate != null) {
            impressionDelegate.state = ImpressionState.LOADING;
            AdUnit adUnit = impressionDelegate.session.adUnit;
            File file = adUnit.storage.mediaStore.externalDir;
            if (file == null) {
                SdkLogger.error("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                result = Callback.Result.ERROR_LOADING_WEB_VIEW;
                outcome = result;
            } else {
                StringBuilder builder = new StringBuilder("file://");
                builder.append(file.getAbsolutePath());
                builder.append('/');
                adUnit.baseUrl = builder.toString();
                String str = adUnit.template;
                // Only a present but empty template counts as an error here
                if (str != null && str.length() == 0) {
                    SdkLogger.error("CBViewProtocol", "Empty template being passed in the response");
                    result = Callback.Result.ERROR_DISPLAYING_VIEW;
                    outcome = result;
                }
            }

            // With no error, the view listener is told to show; otherwise, the chosen error result
            // is dispatched through the delegate.
            if (outcome == null) {
                impressionDelegate.viewListener.onShow();
            } else {
                impressionDelegate.dispatchEvent(result);
            }
            // Setting the outcome to Unit keeps the presenter fallback below from running whenever
            // a delegate exists.
            outcome = Unit.INSTANCE;
        }
        // Only a null delegate reaches this branch.
        if(outcome == null) {
            this.presenter.handleImpressionError(this.impression, Callback.Result.PENDING_IMPRESSION_ERROR);
        }
        return Unit.INSTANCE;
    }

    public ShowImpressionCoroutine(ImpressionDelegate impressionDelegate, ImpressionController impressionPresenter, AdSession impressionInfo, Continuation<? super ShowImpressionCoroutine> continuation) {
        // An arity of two matches the Function2 invoke signature.
        super(2, (Continuation) continuation);
        this.view = impressionDelegate;
        this.presenter = impressionPresenter;
        this.impression = impressionInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance bound to the given continuation, with the same delegate, presenter
        // and session.
        return (Continuation<Unit>) (Continuation) new ShowImpressionCoroutine(this.view, this.presenter, this.impression, (Continuation<? super ShowImpressionCoroutine>) continuation);
    }
}
