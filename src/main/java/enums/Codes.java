package enums;

/**
 * The int constants of a shrunk enum: values(n) gives 1..n in order.
 */
public final class Codes {
    private Codes() {
    }

    /**
     * Codes start at 1, not 0: values(3) gives {1, 2, 3}, and 0 gives an empty array.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
