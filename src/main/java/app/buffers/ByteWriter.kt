package app.buffers

import app.encoding.OutputSink

/** An output sink that takes single bytes. */
interface ByteWriter : OutputSink {
    /**
     * The byte comes as an Int. What happens to bits above the low eight is up to each
     * implementation.
     */
    fun writeByte(b: Int)
}
