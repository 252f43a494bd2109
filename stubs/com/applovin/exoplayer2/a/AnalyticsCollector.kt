// Stands in for the analytics collector of the AppLovin SDK's ExoPlayer copy (not served here): the
// static bodies its listener lambdas call. Nothing in the app plays media through AppLovin's player,
// so they do nothing.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.v_2
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.c.h_2
import com.applovin.exoplayer2.h.j_2
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.m.o_2

@Suppress("UNUSED_PARAMETER")
object a_2 {
    @JvmStatic fun d(t: b_2.a_2, flag: Boolean, value: Int, l: b_2) {}
    @JvmStatic fun W(t: b_2.a_2, flag: Boolean, value: Int, l: b_2) {}
    @JvmStatic fun e0(t: b_2.a_2, item: ab_2, reason: Int, l: b_2) {}
    @JvmStatic fun E(t: b_2.a_2, name: String, l: b_2) {}
    @JvmStatic fun g0(t: b_2.a_2, value: ak, l: b_2) {}
    @JvmStatic fun G(t: b_2.a_2, counters: e_2, l: b_2) {}
    @JvmStatic fun R(t: b_2.a_2, counters: e_2, l: b_2) {}
    @JvmStatic fun h(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun I(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun m(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun p(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun P(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun q(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun c0(t: b_2.a_2, l: b_2) {}
    @JvmStatic fun h0(t: b_2.a_2, data: m_2, l: b_2) {}
    @JvmStatic fun k(t: b_2.a_2, value: am, l: b_2) {}
    @JvmStatic fun K(t: b_2.a_2, error: Exception, l: b_2) {}
    @JvmStatic fun o(t: b_2.a_2, error: Exception, l: b_2) {}
    @JvmStatic fun T(t: b_2.a_2, error: Exception, l: b_2) {}
    @JvmStatic fun x(t: b_2.a_2, error: Exception, l: b_2) {}
    @JvmStatic fun l(t: b_2.a_2, format: v_2, evaluation: h_2, l: b_2) {}
    @JvmStatic fun F(t: b_2.a_2, format: v_2, evaluation: h_2, l: b_2) {}
    @JvmStatic fun r(t: b_2.a_2, info: j_2, data: m_2, l: b_2) {}
    @JvmStatic fun J(t: b_2.a_2, info: j_2, data: m_2, l: b_2) {}
    @JvmStatic fun L(t: b_2.a_2, info: j_2, data: m_2, l: b_2) {}
    @JvmStatic fun u(t: b_2.a_2, commands: an.a_2, l: b_2) {}
    @JvmStatic fun v(t: b_2.a_2, size: o_2, l: b_2) {}
    @JvmStatic fun V(t: b_2.a_2, metadata: ac, l: b_2) {}
}
