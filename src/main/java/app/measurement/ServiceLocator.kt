package app.measurement

/** Finds the measurement services; the registry holds the one in use. */
class ServiceLocator
