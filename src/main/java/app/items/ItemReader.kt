package app.items

/** Reads items by id; query gives a cursor that is also the current row. */
interface ItemReader {
    fun query(ids: IntArray): Cursor

    interface Cursor {
        fun moveNext(): Boolean
    }

    /**
     * A cursor that also gives the current row's item, which may be null.
     */
    interface Row : Cursor {
        fun item(): Any?
    }
}
