/*
 * Holds a start, end and step value plus a ratio, with a mutable current position that begins at
 * the start value.
 */
package ads;

public final class Progress {

    public static final Progress EMPTY = new Progress(0, 0, 0, 0);
    public final double ratio;
    public final long stepValue;

    public final long endValue;
    public final long startValue;

    public long current;

    public Progress(long startValue, long endValue, long progressValue, double ratio) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = progressValue;
        this.ratio = ratio;
        this.current = startValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Equality includes the mutable current field, and ratio uses ==, so NaN ratios never
        // compare equal while 0.0 and -0.0 do.
        Progress progress = (Progress) o;
        return startValue == progress.startValue
                && endValue == progress.endValue
                && stepValue == progress.stepValue
                && ratio == progress.ratio
                && current == progress.current;
    }
}
