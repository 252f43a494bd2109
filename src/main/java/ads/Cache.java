package ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SDK's file cache: one file per URL in its directory, with each entry's expiry time kept in
 * its preferences under the same key.
 */
public class Cache {
    public final File directory;
    public final SharedPreferences prefs;

    /**
     * The directory and the preferences share one name, so each cache name has its own files and
     * expiry times.
     */
    public Cache(Context context, String name) {
        this.directory = new File(context.getCacheDir(), name);
        this.directory.mkdirs();
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public File getDirectory() {
        return directory;
    }

    /** The key of a URL: the hex SHA-256 of its text. */
    public String keyFor(URL url) {
        // "%064x" pads to 64 digits; a digest starting with a zero byte would otherwise print as
        // 62. The sign argument 1 keeps the number non-negative.
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keys from keyFor are 64 hex characters, so each one names a single file directly inside the
     * directory.
     */
    public File fileFor(String key) {
        return new File(directory, key);
    }
}
