/*
 * Draws a fixed-design ad on a 480x320 landscape or 320x480 portrait canvas and scales it to fit
 * the view. The ad has a background, a frame, an empty clickable view for each ad button, a close
 * button and an optional two-state sound toggle. The constructor creates these views, setLandscape
 * picks the bitmaps and button list for one orientation, and onMeasure derives the scale and
 * positions every child from its design coordinates. onClick routes clicks to the controller
 * reached through the listener. setLandscape must run before measuring, because onMeasure reads an
 * AdButton tag from every content child.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tapjoy.ClickHandler;

import java.util.ArrayList;

public final class AdLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * onClick casts this to AdController.ClickListener, so any other implementation throws
     * ClassCastException on the first click.
     */
    public interface AdListener {}

    public View backgroundView;
    public View frameView;
    public FrameLayout contentFrame;
    public ImageView closeButton;
    public SplitImageView soundButton;

    public AdAssets ad;
    public boolean landscape;
    public AdListener listener;
    /**
     * Factor from design units to pixels; it is 1.0 until the first onMeasure.
     */
    public float scale = 1.0f;

    public AdLayout(Context context, AdAssets assets, AdListener listener) {
        super(context);
        this.ad = assets;
        this.listener = listener;

        Context c = getContext();
        backgroundView = new View(c);
        // Fixed ids let the close and sound buttons align to these views through layout rules.
        backgroundView.setId(1);
        // Zero sizes are placeholders; onMeasure sets the real sizes.
        LayoutParams p = new LayoutParams(0, 0);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(backgroundView, p);

        frameView = new View(c);
        frameView.setId(2);
        p = new LayoutParams(0, 0);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(frameView, p);

        contentFrame = new FrameLayout(c);
        p = new LayoutParams(0, 0);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(contentFrame, p);

        closeButton = new ImageView(c);
        closeButton.setOnClickListener(this);
        p = new LayoutParams(0, 0);
        // Pinned to the background's top-right corner; onMeasure's margins move it inward by
        // closeOffset.
        p.addRule(RelativeLayout.ALIGN_RIGHT, backgroundView.getId());
        p.addRule(RelativeLayout.ALIGN_TOP, backgroundView.getId());
        addView(closeButton, p);

        // The sound toggle exists only when there is an icon and at least one orientation
        // position.
        if (ad.sound != null && ad.sound.icon != null
                && (ad.sound.landscapePosition != null || ad.sound.portraitPosition != null)) {
            soundButton = new SplitImageView(c);
            soundButton.setOnClickListener(this);
            p = new LayoutParams(0, 0);
            p.addRule(RelativeLayout.ALIGN_LEFT, frameView.getId());
            p.addRule(RelativeLayout.ALIGN_BOTTOM, frameView.getId());
            addView(soundButton, p);
        }

        closeButton.setImageBitmap(assets.closeIcon.bitmap);
        if (soundButton != null && ad.sound != null && ad.sound.icon != null) {
            soundButton.setImageBitmap(ad.sound.icon.bitmap);
        }
    }

    /**
     * Truncates toward zero; with scale 0.75, a value of 30 gives 22.
     */
    public final int scaled(int value) {
        return (int)(value * scale);
    }

    @Override
    public final void onClick(View button) {
        if (button == closeButton) {
            AdController.ClickListener clickListener = (AdController.ClickListener)listener;
            clickListener.controller.dialog.cancel();
        } else if (button != null && button == soundButton) {
            // Flipping reversed makes the view draw the other half of the icon; the mute flag in
            // the controller flips with it.
            soundButton.reversed = !soundButton.reversed;
            soundButton.source = soundButton.reversed ? soundButton.rightHalf : soundButton.leftHalf;
            soundButton.invalidate();
            AdController controller = ((AdController.ClickListener)listener).controller;
            controller.soundMuted = !controller.soundMuted;
        } else if (button.getTag() instanceof AdButton) {
            AdButton adButton = (AdButton)button.getTag();
            AdController.ClickListener clickListener = (AdController.ClickListener)listener;

            HomeFragment parent = clickListener.controller.fragment;
            // A ChildFragment's parent is told the ad was dismissed before the click is tracked.
            if (parent instanceof ChildFragment) {
                ChildFragment child = (ChildFragment)parent;
                if (child != null && child.parent != null) {
                    child.parent.onAdDismissed();
                }
            }

            clickListener.controller.tracker.track(clickListener.controller.config.target, adButton.trackingKey);
            ActionLauncher.launch(clickListener.activity, adButton.actionKey);
            // The intent URL is handed to the dispatcher only when non-empty, and the controller
            // is then marked opened.
            if (!TextUtils.isEmpty(adButton.intentUrl)) {
                ClickHandler clickHandler = (ClickHandler)clickListener.controller.dispatcher;
                Activity activity = clickListener.activity;
                String url = adButton.intentUrl;
                String data = UrlEncoder.encode(adButton.encodedParam);
                clickHandler.handle(activity, url, data);
                clickListener.controller.opened = true;
            }

            // The callback gets the button index; the dialog closes only when dismissOnClick is
            // set.
            clickListener.callback.onItemClick(clickListener.controller.adView, adButton.index);
            if (adButton.dismissOnClick) {
                clickListener.controller.dialog.dismiss();
            }
        }
    }

    @Override
    public final void onLayout(boolean b, int i, int i2, int i3, int i4) {
        super.onLayout(b, i, i2, i3, i4);
    }

    @Override
    public final void onMeasure(int x, int y) {
        // The smaller ratio keeps the whole design inside the view: a 1080x1920 portrait view
        // gives min(3.375, 4.0) = 3.375.
        int width = MeasureSpec.getSize(x);
        int height = MeasureSpec.getSize(y);
        if (landscape) {
            this.scale = Math.min(width / 480.0f, height / 320.0f);
        } else {
            this.scale = Math.min(width / 320.0f, height / 480.0f);
        }

        LayoutParams p = (LayoutParams) backgroundView.getLayoutParams();
        p.width = scaled(landscape? 480: 320);
        p.height = scaled(landscape? 320: 480);

        p = (LayoutParams) frameView.getLayoutParams();
        p.width = scaled(landscape? 448: 290);
        p.height = scaled(landscape? 290: 448);

        // The content frame is centered and has the frame's size, so it covers the frame exactly
        // and button bounds are relative to the frame.
        LayoutParams cp = (LayoutParams) contentFrame.getLayoutParams();
        cp.width = p.width;
        cp.height = p.height;
        ViewGroup adView = contentFrame;
        int n = adView.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = adView.getChildAt(i);

            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) child.getLayoutParams();
            // Bounds are in design units; a tag with no AdButton here throws ClassCastException or
            // NullPointerException.
            AdButton ad = (AdButton)child.getTag();

            childParams.width = scaled(ad.bounds.width());
            childParams.height = scaled(ad.bounds.height());
            childParams.leftMargin = scaled(ad.bounds.left);
            childParams.topMargin = scaled(ad.bounds.top);
        }

        // scaled(0) is always 0, so padding and correctionSize are 0.
        int padding = scaled(0);
        closeButton.setPadding(padding, padding, padding, padding);

        p = (LayoutParams) closeButton.getLayoutParams();
        p.width = p.height = scaled(30);

        int correctionSize = -padding;
        // With ALIGN_RIGHT and ALIGN_TOP, these margins push the button left and down from the
        // background's corner.
        p.rightMargin = correctionSize + scaled(ad.closeOffset.x);
        p.topMargin   = correctionSize + scaled(ad.closeOffset.y);

        if (soundButton != null) {
            int rightMargin = scaled(landscape ? 16 : 15);
            int bottomMargin = scaled(landscape ? 15 : 16);

            soundButton.setPadding(padding, padding, padding, padding);

            p = (LayoutParams) soundButton.getLayoutParams();
            p.width = p.height = scaled(26);
            p.leftMargin = 0;
            p.topMargin = 0;
            if (ad.sound != null) {
                // A missing position for this orientation falls back to the other orientation's
                // position.
                Point position = landscape? ad.sound.landscapePosition: ad.sound.portraitPosition;
                if (landscape && position == null) position = ad.sound.portraitPosition;
                else if (!landscape &&  position == null) position = ad.sound.landscapePosition;
                if (position != null) {
                    p.leftMargin = scaled(position.x);
                    p.topMargin  = scaled(position.y);
                }
            }

            // The fixed insets are added on top: in landscape at scale 2, position (10,20) gives
            // margins 52 and 70.
            p.leftMargin += rightMargin;
            p.topMargin += bottomMargin;

        }

        // Called last, so RelativeLayout measures the children with the new sizes.
        super.onMeasure(x, y);
    }

    /**
     * Swaps the bitmaps and rebuilds the button views, clearing old ones so that repeated calls do
     * not stack duplicates.
     */
    public final void setLandscape(boolean landscape) {
        this.landscape = landscape;

        Bitmap bg, frame;
        ArrayList<AdButton> buttons;

        if (landscape) {
            bg = ad.landscapeBackground.bitmap;
            frame = ad.landscapeFrame.bitmap;
            buttons = ad.landscapeButtons;
        } else {
            bg = ad.portraitBackground.bitmap;
            frame = ad.portraitFrame.bitmap;
            buttons = ad.portraitButtons;
        }

        backgroundView.setBackground(new BitmapDrawable(null, bg));
        frameView.setBackground(new BitmapDrawable(null, frame));

        if (contentFrame.getChildCount() > 0) {
            contentFrame.removeAllViews();
        }

        Context c = this.getContext();
        for (AdButton button : buttons) {
            View buttonView = new View(c);
            buttonView.setTag(button);
            buttonView.setOnClickListener(this);

            // Size and margins start at zero; onMeasure fills them from the button's bounds.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT);
            contentFrame.addView(buttonView, p);
        }
    }
}
