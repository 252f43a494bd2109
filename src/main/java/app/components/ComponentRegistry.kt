package app.components

/** The registry that component sources register with. */
interface ComponentRegistry
