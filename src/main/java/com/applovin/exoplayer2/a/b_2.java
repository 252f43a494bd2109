/*
 * Defines a listener interface whose callbacks all default to doing nothing, so an implementation
 * overrides only the events it needs. Every callback but one takes an a_2 snapshot as its first
 * argument. a_2 is a value with ten final fields and field-by-field equality. b_3 pairs a
 * com.applovin.exoplayer2.l.m_2 object with a SparseArray of a_2 values built from it.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public interface b_2 {
    @Deprecated
    default void a(a_2 eventTime) {
    }

    default void a(a_2 eventTime, float f) {
    }

    default void a(a_2 eventTime, int n) {
    }

    default void a(a_2 eventTime, int n, int n2) {
    }

    @Deprecated
    default void a(a_2 eventTime, int n, int n2, int n3, float f) {
    }

    default void a(a_2 eventTime, int n, long l) {
    }

    default void a(a_2 eventTime, int n, long l, long l2) {
    }

    @Deprecated
    default void a(a_2 eventTime, int n, e_2 value) {
    }

    @Deprecated
    default void a(a_2 eventTime, int n, com.applovin.exoplayer2.v_2 value) {
    }

    @Deprecated
    default void a(a_2 eventTime, int n, String s, long l) {
    }

    default void a(a_2 eventTime, long l) {
    }

    default void a(a_2 eventTime, long l, int n) {
    }

    default void a(a_2 eventTime, ab_2 value, int n) {
    }

    default void a(a_2 eventTime, ac value) {
    }

    default void a(a_2 eventTime, ak value) {
    }

    default void a(a_2 eventTime, am value) {
    }

    default void a(a_2 eventTime, an.a_2 value) {
    }

    default void a(a_2 eventTime, an.e_2 first, an.e_2 second, int n) {
    }

    default void a(a_2 eventTime, e_2 value) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 value) {
    }

    default void a(a_2 eventTime, ad_2 first, h_2 second) {
    }

    default void a(a_2 eventTime, j_2 first, m_2 second) {
    }

    default void a(a_2 eventTime, j_2 first, m_2 second, IOException e, boolean b) {
    }

    default void a(a_2 eventTime, m_2 value) {
    }

    default void a(a_2 eventTime, o_2 value) {
    }

    @Deprecated
    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 value) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 first, com.applovin.exoplayer2.c.h_2 second) {
    }

    default void a(a_2 eventTime, Exception e) {
    }

    default void a(a_2 eventTime, Object o, long l) {
    }

    default void a(a_2 eventTime, String s) {
    }

    @Deprecated
    default void a(a_2 eventTime, String s, long l) {
    }

    default void a(a_2 eventTime, String s, long l, long l2) {
    }

    default void a(a_2 eventTime, boolean b) {
    }

    @Deprecated
    default void a(a_2 eventTime, boolean b, int n) {
    }

    /**
     * The only callback without an a_2 first argument; it receives an an object and a b_3 bundle
     * instead.
     */
    default void a(an first, b_3 second) {
    }

    @Deprecated
    default void b(a_2 eventTime) {
    }

    default void b(a_2 eventTime, int n) {
    }

    default void b(a_2 eventTime, int n, long l, long l2) {
    }

    @Deprecated
    default void b(a_2 eventTime, int n, e_2 value) {
    }

    default void b(a_2 eventTime, e_2 value) {
    }

    default void b(a_2 eventTime, j_2 first, m_2 second) {
    }

    @Deprecated
    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 value) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 first, com.applovin.exoplayer2.c.h_2 second) {
    }

    default void b(a_2 eventTime, Exception e) {
    }

    default void b(a_2 eventTime, String s) {
    }

    @Deprecated
    default void b(a_2 eventTime, String s, long l) {
    }

    default void b(a_2 eventTime, String s, long l, long l2) {
    }

    default void b(a_2 eventTime, boolean b) {
    }

    default void b(a_2 eventTime, boolean b, int n) {
    }

    @Deprecated
    default void c(a_2 eventTime) {
    }

    default void c(a_2 eventTime, int n) {
    }

    default void c(a_2 eventTime, e_2 value) {
    }

    default void c(a_2 eventTime, j_2 first, m_2 second) {
    }

    default void c(a_2 eventTime, Exception e) {
    }

    default void c(a_2 eventTime, boolean b) {
    }

    default void d(a_2 eventTime) {
    }

    @Deprecated
    default void d(a_2 eventTime, int n) {
    }

    default void d(a_2 eventTime, e_2 value) {
    }

    default void d(a_2 eventTime, Exception e) {
    }

    @Deprecated
    default void d(a_2 eventTime, boolean b) {
    }

    default void e(a_2 eventTime) {
    }

    default void e(a_2 eventTime, int n) {
    }

    default void e(a_2 eventTime, boolean b) {
    }

    default void f(a_2 eventTime) {
    }

    default void f(a_2 eventTime, int n) {
    }

    default void g(a_2 eventTime) {
    }

    default void h(a_2 eventTime) {
    }

    /**
     * Every field is final and set once in the constructor, and equals and hashCode agree, so
     * instances can serve as hash keys.
     */
    final class a_2 {
        public final long a;
        public final ba_2 b;
        public final int c;
        public final p_2.a_2 d;
        public final long e;
        public final ba_2 f;
        public final int g;
        public final p_2.a_2 h;
        public final long i;
        public final long j;

        /**
         * Arguments are stored in order into fields a through j; timeline, window index, period id
         * and position come in pairs, the second of each named current.
         */
        public a_2(long realtimeMs, ba_2 timeline, int windowIndex, p_2.a_2 periodId, long positionMs,
                ba_2 currentTimeline, int currentWindowIndex, p_2.a_2 currentPeriodId, long currentPositionMs,
                long bufferedMs) {
            this.a = realtimeMs;
            this.b = timeline;
            this.c = windowIndex;
            this.d = periodId;
            this.e = positionMs;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentPeriodId;
            this.i = currentPositionMs;
            this.j = bufferedMs;
        }

        /**
         * Equal only when the six primitive fields match exactly and the four object fields match
         * under Objects.equal, which treats two nulls as equal; the getClass check makes an object
         * of any other class unequal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || a_2.class != object.getClass()) {
                return false;
            }
            a_2 eventTime = (a_2)object;
            return !(this.a != eventTime.a || this.c != eventTime.c || this.e != eventTime.e || this.g != eventTime.g || this.i != eventTime.i || this.j != eventTime.j || !Objects.equal(this.b, eventTime.b) || !Objects.equal(this.d, eventTime.d) || !Objects.equal(this.f, eventTime.f) || !Objects.equal(this.h, eventTime.h));
        }

        /**
         * Hashes the same ten fields that equals compares, so equal instances always get equal
         * hash codes.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j);
        }
    }

    /**
     * Keeps the given keys object as a and a newly built SparseArray as b; the caller's eventTimes
     * array is read during construction but not stored.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 keys, SparseArray<a_2> eventTimes) {
            this.a = keys;
            // Presized with keys.a(), the same bound the loop below runs to.
            SparseArray<a_2> result = new SparseArray<a_2>(keys.a());
            for (int i = 0; i < keys.a(); ++i) {
                int key = keys.b(i);
                // For each i, the key from keys.b(i) is looked up in eventTimes and passed through
                // com.applovin.exoplayer2.l.a_2.b before it is appended; a key missing from
                // eventTimes hands null to that call.
                result.append(key, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(key)));
            }
            this.b = result;
        }
    }
}
