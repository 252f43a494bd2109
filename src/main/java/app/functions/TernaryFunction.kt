/*
 * Single-method interface for three-argument callables, contravariant in parameters and covariant
 * in result.
 */
package app.functions

interface TernaryFunction<in P1, in P2, in P3, out R> : kotlin.Function<R> {
    fun call(p1: P1, p2: P2, p3: P3): R
}
