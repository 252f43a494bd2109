/*
 * Callback that writes content to a supplied Writer and may throw IOException.
 */
package ads;

import java.io.IOException;
import java.io.Writer;

public interface WriterCallback {
    void write(Writer writer) throws IOException;
}
