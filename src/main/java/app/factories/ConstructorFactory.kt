package app.factories

/** Marks the constructor that builds a merged lambda holder for a factory. */
interface ConstructorFactory
