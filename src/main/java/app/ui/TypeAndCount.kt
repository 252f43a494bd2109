/*
 * Pairs a type string with an integer count; it has no behavior.
 */
package app.ui

class TypeAndCount(
    val type: String,
    val count: Int
) {
}
