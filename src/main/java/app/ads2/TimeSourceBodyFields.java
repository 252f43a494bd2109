/*
 * Immutable snapshot of three clock readings with value equality. Two snapshots are equal only
 * when all three longs match.
 */
package app.ads2;

public final class TimeSourceBodyFields {
    public final long currentTimeMillis;
    public final long nanoTime;
    public final long uptimeMillis;

    public TimeSourceBodyFields(long currentTimeMillis, long nanoTime, long uptimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.nanoTime = nanoTime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TimeSourceBodyFields)) {
            return false;
        } else {
            TimeSourceBodyFields other = (TimeSourceBodyFields) o;
            if (this.currentTimeMillis != other.currentTimeMillis) {
                return false;
            } else if (this.nanoTime != other.nanoTime) {
                return false;
            } else {
                return this.uptimeMillis == other.uptimeMillis;
            }
        }
    }

    @Override
    public int hashCode() {
        int currentHash = Long.hashCode(this.currentTimeMillis);
        int nanoHash = Long.hashCode(this.nanoTime);
        int uptimeHash = Long.hashCode(this.uptimeMillis);
        // Standard multiply-by-31 fold over the three Long.hashCode values. For example, fields 1,
        // 2 and 3 give (1*31 + 2)*31 + 3 = 1026, so equal snapshots hash alike.
        return (currentHash * 31 + nanoHash) * 31 + uptimeHash;
    }

    @Override
    public String toString() {
        return "TimeSourceBodyFields(currentTimeMillis=" + this.currentTimeMillis + ", " + "nanoTime=" + this.nanoTime + ", " + "uptimeMillis=" + this.uptimeMillis + ')';
    }
}
