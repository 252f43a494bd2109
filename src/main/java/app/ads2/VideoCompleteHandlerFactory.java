/*
 * Shared one-argument function that builds a VideoCompleteHandler from an AdSession's ad unit, ad
 * type, complete request and impression callback; ImpressionComponentImpl uses it as its model
 * part factory.
 */
package app.ads2;

public final class VideoCompleteHandlerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VideoCompleteHandlerFactory instance = new VideoCompleteHandlerFactory();

    @Override
    public Object invoke(Object obj) {
        AdSession dependency = (AdSession) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependency, "impressionDependency");
        return new VideoCompleteHandler(dependency.adUnit, dependency.adType, dependency.completeRequest, dependency.impressionCallback);
    }

    public VideoCompleteHandlerFactory() {
        super(1);
    }
}
