/*
 * Resizes a SurfaceView to fit a target box while keeping the source aspect ratio, by rewriting
 * its FrameLayout layout parameters in place.
 */
package app.ads2;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VideoLayoutHelper {
    public static final void fitSurfaceView(SurfaceView view, int sourceWidth, int sourceHeight, int width, int height) {
        if (view != null) {
            // Uses float division, so a zero source dimension gives infinity or NaN instead of an
            // exception.
            float widthScale = (float)width / (float)sourceWidth;
            float heightScale = (float)height / (float)sourceHeight;
            float aspectRatio = (float)sourceWidth / (float)sourceHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            FrameLayout.LayoutParams frameParams;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                frameParams = (FrameLayout.LayoutParams)layoutParams;
            } else {
                frameParams = null;
            }

            if (frameParams != null) {
                // The smaller scale decides which side fills the box. A 1920x1080 source in a
                // 1000x1000 box gives widthScale 0.52 and heightScale 0.93, so width stays 1000
                // and height becomes 1000 / 1.78 = 562. A 1080x1920 source instead gives width 562
                // and height 1000.
                if (widthScale > heightScale) {
                    frameParams.width = (int)((float)height * aspectRatio);
                    frameParams.height = height;
                } else {
                    frameParams.width = width;
                    frameParams.height = (int)((float)width / aspectRatio);
                }

                frameParams.gravity = 17;
                // Params that are not FrameLayout params are left as they are.
                view.setLayoutParams((ViewGroup.LayoutParams)frameParams);
            }
        }

    }
}
