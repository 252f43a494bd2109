package app.measurement

/** Holds the measurement service locator in use. */
object ServiceRegistry {
    /**
     * One locator, built when the object loads and never replaced.
     */
    @JvmField
    val locator: ServiceLocator = ServiceLocator()
}
