package engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/** A script array; it may have holes, so elements are kept by index. */
public class ScriptArray extends ScriptValue {
    private final TreeMap<Integer, ScriptValue> elements = new TreeMap<>();
    /**
     * One past the highest index ever set; holes count, so setting only index 5 gives length 6.
     */
    private int length;

    /** The indexes of the present elements, in order. */
    public Iterator<Integer> indexIterator() {
        // Copied, so callers may set elements while iterating.
        return new ArrayList<>(elements.keySet()).iterator();
    }

    public boolean hasIndex(int index) {
        return elements.containsKey(index);
    }

    public ScriptValue get(int index) {
        return elements.get(index);
    }

    public void set(int index, ScriptValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
