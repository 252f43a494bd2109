/*
 * Single-method interface for five-argument callables, contravariant in parameters and covariant
 * in result.
 */
package app.functions

interface QuinaryFunction<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R> {
    fun call(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
