/*
 * Wraps a target, a payload and a kind code in one callback object that fits several listener
 * interfaces. Each interface method casts the two stored objects to the types it expects and
 * forwards them; only invoke reads the kind code. The longest path builds per-track info: it first
 * finds the smallest video format that still covers the viewport limits in the parameters, then
 * wraps every format of the group in an info object flagged by whether it fits that bound. The
 * stored objects must match the interface that will be called, or the casts throw
 * ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.graphics.Point;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.belriza.PreliminaryRetargetingParameters;
import io.belriza.PreliminaryRetargetingParametersListener;
import io.belriza.i3_2;
import io.belriza.i_2;

import java.util.Arrays;
import java.util.List;

import r5.f_2;

import w3.k_2;

public final class g0_2 implements p_2.a_2, y3.b_2.a_2, v5.n_2.a_2, f_2.h_2.a_2, OnCompleteListener, i3_2.a_2 {
    /**
     * Kind code read only by invoke: 0, 2 and 3 pick their own listener calls, and any other
     * value, 1 included, takes the default size branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public g0_2(Object target, Object payload, int kind) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public void a(Object obj) {
        i_2 sdk = (i_2) d;
        PreliminaryRetargetingParameters parameters = (PreliminaryRetargetingParameters) e;
        PreliminaryRetargetingParametersListener listener = (PreliminaryRetargetingParametersListener) obj;
        // Gives B a callback that notifies the listener with the parameters, together with a
        // second callback built from the same sdk with kind 1.
        sdk.B.a(new com.applovin.exoplayer2.d.b0_2(
                listener,
                parameters,
                13), new io.belriza.f_2(sdk, 1));
    }

    @Override
    public Object c() {
        k_2 watch = (k_2) d;
        Iterable iterable = (Iterable) e;
        // Hands the iterable to the object in watch.c; the null return only satisfies the
        // interface's result type.
        watch.c.n(iterable);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.G(
                        (b_2.a_2) d,
                        (e_2) e,
                        (b_2) obj);
                return;
            case 2: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                Exception exception = (Exception) e;
                ((c4.b_2) obj).g(source, exception);
                return;
            }
            case 3: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                String value = (String) e;
                ((c4.b_2) obj).G(source, value);
                return;
            }
            default: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                w5.p_2 size = (w5.p_2) e;
                c4.b_2 listener = (c4.b_2) obj;
                // The size event goes out twice: first as the whole object, then again as its four
                // fields c, d, e and f.
                listener.g0(source, size);
                listener.a(source, size.c, size.d, size.e, size.f);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        ia.i_2 receiver = (ia.i_2) d;
        Intent intent = (Intent) e;
        int ignored = ia.i_2.h;
        // The intent is forwarded whatever the task's outcome, because the task itself is never
        // inspected.
        receiver.a(intent);
    }

    @Override
    public List a(int rendererIndex, f5.l0_2 group, int[] supports) {
        f_2.d_2 parameters = (f_2.d_2) d;
        int[] tracks = (int[]) e;
        x8.f0_2<Integer> ignoredOrdering = f_2.i;
        int mixedSupport = tracks[rendererIndex];
        int viewportWidth = parameters.k;
        int viewportHeight = parameters.l;
        boolean mayRotate = parameters.m;
        // Smallest pixel count among formats that still cover the viewport (with a 2% tolerance).
        int maxPixels;
        // Integer.MAX_VALUE in either viewport dimension means no limit, so maxPixels stays at
        // MAX_VALUE and every format later counts as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.c; index++) {
                b4.l0_2 format = group.f[index];
                int width = format.s;
                if (width > 0) {
                    int height = format.t;
                    if (height > 0) {
                        int targetHeight;
                        int targetWidth;
                        // When rotation is allowed and the format's orientation differs from the
                        // viewport's, the limits are swapped, so a 1080x1920 portrait limit is
                        // checked against a landscape format as 1920x1080.
                        if (mayRotate && (width > height) != (viewportWidth > viewportHeight)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division: a 1920x1080
                        // format in a 1280x1280 target gives 2457600 >= 1382400, so the width is
                        // pinned at 1280 and the height becomes g(1382400, 1920), which is 720.
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(targetWidth, v5.h0_2.g(scaledHeight, width));
                        } else {
                            point = new Point(v5.h0_2.g(scaledWidth, height), targetHeight);
                        }
                        int formatWidth = format.s;
                        int formatHeight = format.t;
                        int pixels = formatWidth * formatHeight;
                        // A format qualifies if it reaches 98% of the fitted size on both axes,
                        // and the smallest qualifying pixel count is kept; a fitted 1280x720
                        // accepts any format of at least 1254x705.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F)
                                && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        x8.a_2 ignoredList = x8.s_2.d;
        gb.x.f(4, "initialCapacity");
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < group.c) {
            b4.l0_2 format = group.f[index];
            int width = format.s;
            int height;
            int pixels;
            // An unknown width or height (-1) gives pixels -1, and such a format passes only when
            // no limit was found.
            if (width != -1 && (height = format.t) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            f_2.i_2 info = new f_2.i_2(rendererIndex, group, index, parameters, supports[index], mixedSupport,
                    withinViewport);
            int newSize = size + 1;
            // Grows the array only when it is full, with the new capacity chosen by x8.q_2.b_2.a,
            // so a group of four or fewer formats never copies.
            if (items.length < newSize) {
                items = Arrays.copyOf(items, x8.q_2.b_2.a(items.length, newSize));
            }
            items[size] = info;
            index++;
            size = newSize;
        }
        // Only the first size slots become the returned list; unused capacity is left out.
        return x8.s_2.G(items, size);
    }
}
