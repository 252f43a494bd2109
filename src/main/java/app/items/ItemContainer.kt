package app.items

/** Holds the reader its items are read through. */
interface ItemContainer {
    /**
     * Typed as Any, so users cast it to the reader they expect.
     */
    val reader: Any
}
