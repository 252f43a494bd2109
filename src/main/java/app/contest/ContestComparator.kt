/*
 * Orders ScratchState items by ascending index; any other argument type fails the cast.
 */
package app.contest

import java.util.Comparator

class ContestComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as ScratchState).index, (o2 as ScratchState).index)
    }
}
