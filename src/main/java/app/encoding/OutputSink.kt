package app.encoding

/** Where encoded values are written. */
interface OutputSink
