/*
 * Bundles many small callbacks into one class. Each shared instance carries an integer in c, and
 * every method with more than one body switches on it. The interface method a caller reaches and
 * the c value of the instance together decide the work done. The bodies read SQLite cursors,
 * classify the device from package manager features, pick media extractor arrays, rebuild objects
 * from Bundles and forward listener calls to static helpers. Instances hold no state besides c.
 */
package com.applovin.exoplayer2.actions;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import b4.e1_2;
import b4.l1_2;
import b4.p0_2;
import b4.q0_2;
import b4.u1_2;

import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.o_2;

import ads.v4_2;

import java.util.ArrayList;
import java.util.Objects;

import n4.d_2;

import r5.m_2;

import v5.f_2;

// Shared callback instances; the value of c selects which body each method runs.
public final class l0_2 implements
        p_2.b_2, g_2.a_2, h_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, x3.q_2.b_2, b4.h_2.a_2, f_2, h4.l_2,
        ka.f_2.a_2, ca.a_2.a_3, n9.a_2.a_3 {
    /**
     * Constants d through z carry c values 0 to 22 in order; a value that a method's switch does
     * not list falls to that method's default body.
     */
    public static final l0_2 d = new l0_2(0);
    public static final l0_2 e = new l0_2(1);
    public static final l0_2 f = new l0_2(2);
    public static final l0_2 g = new l0_2(3);
    public static final l0_2 h = new l0_2(4);
    public static final l0_2 i = new l0_2(5);
    public static final l0_2 j = new l0_2(6);
    public static final l0_2 k = new l0_2(7);
    public static final l0_2 l = new l0_2(8);
    public static final l0_2 m = new l0_2(9);

    public static final l0_2 n = new l0_2(10);

    public static final l0_2 o = new l0_2(11);
    public static final l0_2 p = new l0_2(12);
    public static final l0_2 q = new l0_2(13);
    public static final l0_2 r = new l0_2(14);
    public static final l0_2 s = new l0_2(15);
    public static final l0_2 t = new l0_2(16);
    public static final l0_2 u = new l0_2(17);
    public static final l0_2 v = new l0_2(18);
    public static final l0_2 w = new l0_2(19);
    public static final l0_2 x_2 = new l0_2(20);
    public static final l0_2 y = new l0_2(21);
    public static final l0_2 z = new l0_2(22);

    /**
     * Branch selector fixed at construction; methods with a switch compare it against their case
     * labels, and methods without one ignore it.
     */
    public final int c;

    public l0_2(int type) {
        c = type;
    }
    @Override
    public final Object apply(Object obj) {
        // Value 10 takes the single-long path; every other value, including ones aimed at other
        // interfaces, concatenates blobs.
        switch (c) {
            case 10: {
                Cursor cursor = (Cursor) obj;
                n3.b_2 ignored = x3.q_2.h;
                // Reads column 0 of the first row only; an empty cursor yields 0 rather than null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            default: {
                // Concatenates the blobs of all rows into one array.
                Cursor cursor = (Cursor) obj;
                n3.b_2 ignored = x3.q_2.h;
                ArrayList arrayList = new ArrayList();
                int total = 0;
                // First pass collects each row's blob and sums the lengths so the output is sized
                // once; for blobs of 3 and 5 bytes, total becomes 8.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    total += blob.length;
                }
                byte[] joined = new byte[total];
                int offset = 0;
                // Second pass copies the parts in row order, advancing offset by each length, so
                // the 5-byte blob lands at offset 3. No rows gives an empty array.
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] part = (byte[]) arrayList.get(index);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            }
        }
    }

    @Override
    public final String c(Object obj) {
        Context context = (Context) obj;
        // Features are checked in a fixed order and the first match wins, so a device reporting
        // both television and watch is labelled tv; with none of the four it returns the empty
        // string.
        return
                context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" :
                context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" :
                context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" :
                context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" :
                "";
    }

    @Override
    public final h4.h_2[] createExtractors_2() {
        // Value 16 defers to h4.l_2.b(), 17 returns a one-element array holding d_2 built from 0,
        // and every other value returns one q4.c_2.
        switch (c) {
            case 16: {
                return h4.l_2.b();
            }
            case 17: {
                return new h4.h_2[] {
                        new d_2(0)
                };
            }
            default:
                return new h4.h_2[] {
                        new q4.c_2()
                };
        }
    }

    @Override
    public final b4.h_2 fromBundle_2(Bundle bundle) {
        switch (c) {
            case 12: {
                // A missing or null string under the key falls back to the empty string.
                String string = bundle.getString(p0_2.j, "");
                Objects.requireNonNull(string);
                // Each nested part is optional: an absent sub-bundle selects the shared default
                // instance, otherwise that part's own bundle reader rebuilds it.
                Bundle gBundle = bundle.getBundle(p0_2.k);
                p0_2.g_2 gPart = gBundle == null ? p0_2.g_2.h
                        : (p0_2.g_2) ((com.applovin.exoplayer2.g0_2) p0_2.g_2.n).fromBundle_2(gBundle);
                Bundle qBundle = bundle.getBundle(p0_2.l);
                q0_2 qPart = qBundle == null ? q0_2.K
                        : (q0_2) ((com.applovin.exoplayer2.e.i.a0_2) q0_2.T0).fromBundle_2(qBundle);
                Bundle eBundle = bundle.getBundle(p0_2.m);
                p0_2.e_2 ePart = eBundle == null ? p0_2.e_2.o
                        : (p0_2.e_2) ((com.applovin.exoplayer2.f0_2) p0_2.d_2.n).fromBundle_2(eBundle);
                Bundle jBundle = bundle.getBundle(p0_2.n);
                p0_2.j_2 jPart = jBundle == null ? p0_2.j_2.f
                        : (p0_2.j_2) ((com.applovin.exoplayer2.a0_2) p0_2.j_2.j).fromBundle_2(jBundle);
                // The third constructor argument is always null on this path.
                return new p0_2(string, ePart, null, gPart, qPart, jPart);
            }
            case 13: {
                String key = e1_2.f;
                // Passes to v4_2.s whether the int under l1_2.c equals 1; a missing key reads as
                // -1.
                v4_2.s(bundle.getInt(l1_2.c, -1) == 1);
                // -1 marks an absent value: a missing float gives the no-argument e1_2, while
                // anything else, e.g. 1.5, goes to the constructor.
                float value = bundle.getFloat(e1_2.f, -1.0f);
                return value == -1.0f ? new e1_2() : new e1_2(value);
            }
            case 14: {
                u1_2 timeline = u1_2.c;
                x8.s_2 dList = u1_2.b(u1_2.d_2.J, oe.s_2.k(bundle, u1_2.d));
                x8.s_2 bList = u1_2.b(u1_2.b_2.o, oe.s_2.k(bundle, u1_2.e));
                int[] intArray = bundle.getIntArray(u1_2.f);
                // Without a stored order the indices default to identity, so a list of size 3
                // gives {0, 1, 2}.
                if (intArray == null) {
                    int size = ((x8.g0_2) dList).f;
                    intArray = new int[size];
                    for (int index = 0; index < size; index++) {
                        intArray[index] = index;
                    }
                }
                return new u1_2.c_2(dList, bList, intArray);
            }
            default: {
                m_2 defaults = m_2.C;
                // Every remaining value rebuilds m_2 by passing the bundle to its builder.
                m_2.a_2 builder = new m_2.a_2(bundle);
                return new m_2(builder);
            }
        }
    }

    @Override
    public final Object a(JsonReader jsonReader) {
        return n9.a_2.a(jsonReader);
    }

    @Override
    public final void accept(Object obj) {
        // Value 3 treats the argument as com.applovin.exoplayer2.d.g_2.a_2 and any other value
        // treats it as g4.g_2.a_2; both only call c(), and an argument of another type fails the
        // cast.
        switch (c) {
            case 3: {
                ((
                        com.applovin.exoplayer2.d.g_2.a_2
                        ) obj).c();
                return;
            }
            default:
                ((
                        g4.g_2.a_2
                        ) obj).c();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Value 4 uses the extractor list from com.applovin.exoplayer2.e.c.b_2; every other value
        // uses com.applovin.exoplayer2.e.i.a_2.
        switch (c) {
            case 4: {
                return com.applovin.exoplayer2.e.c.b_2.e();
            }
            default:
                return com.applovin.exoplayer2.e.i.a_2.b();
        }
    }

    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return
                com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Values 1, 2, 7 and 8 each map to their own type's static bundle reader; every other
        // value falls through to com.applovin.exoplayer2.x.c.
        switch (c) {
            case 1: {
                return aj.c(bundle);
            }
            case 2: {
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            }
            case 7: {
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            }
            case 8: {
                return o_2.b(bundle);
            }
            default:
                return com.applovin.exoplayer2.x.c(bundle);
        }
    }

    @Override
    public final void g(ca.b_2 value) {
        ca.a_2.a_3<Object> listener = f9.v_2.c;
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 event) {
        // Ignores c and hands the listener, cast to b_2, and the event to a_2.i0.
        a_2.i0(
                (
                        b_2
                        ) obj, event
        );
    }
}
