package app.ads2

/** Thrown when the handler for an element that could not be delivered fails. */
class DetailFragment(message: String, cause: Throwable) : RuntimeException(message, cause)
