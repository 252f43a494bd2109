/*
 * Single-method interface for four-argument callables, contravariant in parameters and covariant
 * in result.
 */
package app.functions

interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : kotlin.Function<R> {
    fun call(p1: P1, p2: P2, p3: P3, p4: P4): R
}
