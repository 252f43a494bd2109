/*
 * Copies a stream into a temporary file in the cache directory, renames it to the cache file for
 * the URL's key, then stores an expiry deadline in the cache preferences under that key. File
 * errors drop the entry silently.
 */
package ads;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class CacheWriter implements Runnable {

    public final Cache cache;
    public final long maxAgeSeconds;
    public final InputStream stream;
    public final URL url;

    public CacheWriter(Cache cache, URL url, InputStream stream, long maxAgeSeconds) {
        this.cache = cache;
        this.url = url;
        this.stream = stream;
        this.maxAgeSeconds = maxAgeSeconds;
    }

    @Override
    public final void run() {
        File file = null;
        try {
            try {
                // The final name only ever receives a completely written file, because the rename
                // happens after the copy.
                file = File.createTempFile("tj_", null, cache.getDirectory());
                if (file == null) return;
                FileOutputStream output = new FileOutputStream(file);
                stream.transferTo(output);
                output.close();
            } catch (FileNotFoundException fnf) {
                return;
            }

            long now = Clock.now();
            // The maximum age is capped at 604800 seconds, so 86400 gives a deadline of now +
            // 86,400,000.
            long maxAge = Math.min(maxAgeSeconds, 604800);
            long deadline = now + maxAge * 1000l;
            // Locking the cache keeps key lookup, rename and preference write together for other
            // code that locks it.
            synchronized(cache) {
                String key = cache.keyFor(url);
                if (file.renameTo(cache.fileFor(key))) {
                    // The deadline is stored only when the rename succeeds.
                    cache.prefs.edit().putLong(key, deadline).commit();
                }
            }
        } catch (IOException ignored) {}
    }
}
