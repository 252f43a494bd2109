/*
 * Precomputes both half rectangles when a bitmap is set and picks one as the source from reversed,
 * so reversed must be set beforehand.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

// Draws either the left or the right half of a bitmap, stretched over the whole view.
public final class SplitImageView extends View {
    public boolean reversed = false;
    public Bitmap bitmap = null;
    public Rect rightHalf = null;
    public Rect leftHalf = null;
    public Rect source = null;
    public Rect destination = new Rect();

    public SplitImageView(final Context context) {
        super(context);
    }

    @Override
    final public void onDraw(final Canvas canvas) {
        // Nothing is drawn until setImageBitmap has supplied both a bitmap and a source rectangle.
        if(source == null) {
            return;
        } else if(bitmap == null) {
            return;
        }

        getDrawingRect(destination);
        canvas.drawBitmap(bitmap, source, destination, null);
    }

    public final void setImageBitmap(final Bitmap newBitmap) {
        bitmap = newBitmap;
        final int width = bitmap.getWidth(), height = bitmap.getHeight(), bottom = height;
        // Integer halving gives an odd width's extra column to the right half: width 101 yields
        // left 0 to 50 and right 50 to 101.
        rightHalf = new Rect(width / 2, 0, width, bottom);
        leftHalf = new Rect(0, 0, width / 2, bottom);

        if(reversed)
            source = rightHalf;
        else
            source = leftHalf;
    }
}
