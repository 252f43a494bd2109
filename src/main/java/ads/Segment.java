package ads;

/**
 * A segment of a buffer.
 * <p>
 * Segments are linked into a circular doubly-linked list through {@code next} and {@code prev}.
 */
public final class Segment {
  /**
   * Readable bytes are data[pos, limit). The array always holds 8192 bytes when this segment
   * allocates it.
   */
  public final byte[] data;
  public Segment next;
  public Segment prev;
  public int pos;
  public int limit;
  /** True if this segment owns its byte array and may write into it. */
  public boolean owner;
  /** True if the byte array is also used by another segment. */
  public boolean shared;

  public Segment() {
    data = new byte[8192];
    owner = true;
    shared = false;
  }

  /**
   * A segment over an existing array never owns it and is marked shared, so writeTo rejects it as
   * a sink.
   */
  public Segment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.owner = false;
    this.shared = true;
  }

  /** Creates a segment over the same bytes as {@code shareFrom}, marking both as shared. */
  public Segment(Segment shareFrom) {
    this(shareFrom.data, shareFrom.pos, shareFrom.limit);
    // The source is marked shared too, so writeTo will not shift bytes the new segment still
    // reads.
    shareFrom.shared = true;
  }

  /**
   * Unlinks this segment from its list.
   * <p>
   * Returns the following segment, or null if this was the only one.
   */
  public final Segment remove() {
    // A segment linked to itself is the only member, so removing it leaves nothing.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment. The segment being inserted
   * must not be part of a segment chain.
   */
  public final Segment insertAfter(Segment segment) {
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }

  /**
   * Moves {@code byteCount} bytes from this segment to the end of {@code sink}.
   */
  public final void writeTo(Segment sink, int byteCount) {
    // Only an owner may receive bytes. Writing into a borrowed array would change what other
    // segments read.
    if (!sink.owner) throw new IllegalArgumentException();

    if (sink.limit + byteCount > 8192) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException(); // Limit would cross over.
      // Sliding the data to index 0 reclaims the space before pos. For example, pos 5000 and limit
      // 8000 become 0 and 3000.
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }
}
