package app.factories

/** Supplies a platform value on demand. */
interface ConstantValueHandler {
    /**
     * May return null, so callers must cope with no value.
     */
    fun getPlatformData(): Any?
}
