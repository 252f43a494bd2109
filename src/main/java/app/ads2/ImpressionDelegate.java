/*
 * Presents one object for four listener roles by forwarding each interface call to one of four
 * listeners given at construction. Ad events, templates, video progress, mute changes, completion
 * and shouldShow go to the click listener; dismiss and state changes go to the dismiss listener;
 * view lifecycle, queries, errors and attachment go to the view listener; completion and recorded
 * impressions go to the complete listener. The session's metrics counters limit how often
 * reportComplete and reportLocated reach the complete listener. Errors sent through dispatchEvent
 * go either to the video player or to the view listener.
 */
package app.ads2;

import android.view.ViewGroup;

import com.chartboost.sdk.view.CBImpressionActivity;
import callbacks.Callback;

public final class ImpressionDelegate implements NativeAdBridge, MessageBuilder, ImpressionCompleteListener, ImpressionViewListener {
   public final AdSession session;
   public final NativeAdBridge clickListener;
   public final MessageBuilder dismissListener;
   public final ImpressionCompleteListener completeListener;
   public final ImpressionViewListener viewListener;
   /**
    * Set to LOADING by the constructor; it is public and mutable, so other code can change it.
    */
   public ImpressionState state;

   /**
    * The four listeners throw on null, but session is not checked, although reportComplete,
    * reportLocated and dispatchEvent dereference it.
    */
   public ImpressionDelegate(AdSession session, NativeAdBridge impressionClick, MessageBuilder impressionDismiss, ImpressionCompleteListener impressionComplete, ImpressionViewListener impressionView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionClick, "impressionClick");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionDismiss, "impressionDismiss");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionComplete, "impressionComplete");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionView, "impressionView");
      this.session = session;
      this.clickListener = impressionClick;
      this.dismissListener = impressionDismiss;
      this.completeListener = impressionComplete;
      this.viewListener = impressionView;
      this.state = ImpressionState.LOADING;
   }

   public final void reportComplete() {
      // Passes only while completeCount is at most 1, and each pass raises it by one. From 0 this
      // allows calls at 0 and 1; once the count reaches 2, further calls do nothing.
      if (this.session.metrics.completeCount <= 1) {
         this.completeListener.onImpressionComplete();
         ++this.session.metrics.completeCount;
      }
   }

   public final void reportLocated() {
      // Same gate as reportComplete, but it uses its own recordCount, so the two reports are
      // limited separately.
      if (this.session.metrics.recordCount <= 1) {
         String location = this.session.location;
         Float loadTime = this.session.metrics.loadTime;
         Float renderTime = this.session.metrics.renderTime;
         // Throws if the session has no location; the Float timings may be null and are passed on
         // unchanged.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
         this.completeListener.onImpressionRecorded(location, loadTime, renderTime);
         // The count rises only after the listener returns, so if the listener throws, the count
         // is unchanged and a later call tries again.
         ++this.session.metrics.recordCount;
      }
   }

   @Override
   public void onAdEvent(String location, Callback.AdEventType type) {
      this.clickListener.onAdEvent(location, type);
   }

   @Override
   public void dismiss() {
      this.dismissListener.dismiss();
   }

   @Override
   public void onStateChanged(ImpressionState state) {
      this.dismissListener.onStateChanged(state);
   }

   @Override
   public void onDismissed(boolean dismissed) {
      this.dismissListener.onDismissed(dismissed);
   }

   @Override
   public void setPaused(boolean paused) {
      this.viewListener.setPaused(paused);
   }

   @Override
   public void setVisible(boolean visible) {
      this.viewListener.setVisible(visible);
   }

   @Override
   public void onShow() {
      this.viewListener.onShow();
   }

   @Override
   public void setMuted(boolean muted) {
      this.viewListener.setMuted(muted);
   }

   @Override
   public void setOmidEnabled(boolean isOMID) {
      this.viewListener.setOmidEnabled(isOMID);
   }

   @Override
   public boolean isShowing() {
      return this.viewListener.isShowing();
   }

   @Override
   public boolean isVideo() {
      return this.viewListener.isVideo();
   }

   @Override
   public boolean isClosable() {
      return this.viewListener.isClosable();
   }

   @Override
   public void resume() {
      this.viewListener.resume();
   }

   @Override
   public void close() {
      this.viewListener.close();
   }

   @Override
   public void onClosed() {
      this.viewListener.onClosed();
   }

   @Override
   public void pause() {
      this.viewListener.pause();
   }

   @Override
   public boolean shouldShow(Boolean shouldPause, ImpressionState state) {
      // This query goes to the click listener, not to the view listener that answers the other
      // state queries.
      return this.clickListener.shouldShow(shouldPause, state);
   }

   @Override
   public void onImpressionComplete() {
      this.completeListener.onImpressionComplete();
   }

   @Override
   public void onImpressionRecorded(String location, Float loadTime, Float renderTime) {
      this.completeListener.onImpressionRecorded(location, loadTime, renderTime);
   }

   @Override
   public void onError(Callback.AdError adError) {
      this.viewListener.onError(adError);
   }

   @Override
   public void bindActivity(ImpressionState state, CBImpressionActivity activity) {
      this.viewListener.bindActivity(state, activity);
   }

   @Override
   public void onDisplayed() {
      this.viewListener.onDisplayed();
   }

   @Override
   public void attach(ViewGroup viewGroup) {
      this.viewListener.attach(viewGroup);
   }

   @Override
   public boolean isReady() {
      return this.viewListener.isReady();
   }

   @Override
   public void onVideoProgress(String location, Float loadTime, Float renderTime) {
      this.clickListener.onVideoProgress(location, loadTime, renderTime);
   }

   @Override
   public void onMuteChanged(boolean muted) {
      this.clickListener.onMuteChanged(muted);
   }

   // While isVideo() holds, the error goes to the renderer's player instead of the view listener
   public final void dispatchEvent(Callback.AdError adError) {
      // isVideo asks the view listener. When it is true, session.renderer is cast to
      // VideoRenderer, so a video impression's session must hold one or the cast throws.
      if(isVideo()) {
         ((VideoRenderer) this.session.renderer).videoPlayer.onPlaybackError();
      } else {
         this.viewListener.onError(adError);
      }
   }

   @Override
   public ViewGroup getContainer() {
      return this.viewListener.getContainer();
   }

   @Override
   public void onTemplate(AdTemplate template) {
      this.clickListener.onTemplate(template);
   }

   @Override
   public void onComplete() {
      this.clickListener.onComplete();
   }
}
