package ads;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value for a URL query; null stays empty. */
public final class UrlEncoder {
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Form encoding, so "a b&c" becomes "a+b%26c". UTF-8 is always supported, so the catch
            // never runs.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
