package app.components

/** Registers the components a library offers with the given registry. */
interface ComponentSource {
    /**
     * May return null, so callers must not rely on a value.
     */
    fun registerComponents(registry: ComponentRegistry): Any?
}
