/*
 * Stream helpers used by the request code: reading a whole stream into a string, closing streams
 * while only logging close failures, copying request headers onto a connection, and writing the
 * request body. The body is gzip-compressed when the request's content-encoding header equals
 * gzip.
 */
package telemetry;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class HttpIo {
    /**
     * A null stream yields an empty string. Lines are joined without their line breaks, so a,
     * newline, b comes back as ab. Bytes are decoded with the platform default charset, and both
     * the reader and the stream are closed in every case.
     */
    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        BufferedReader br = null;
        try {
            StringBuilder result = new StringBuilder();
            String line;
            br = new BufferedReader(new InputStreamReader(in));
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
            return result.toString();
        } finally {
            closeQuietly(br);
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable stream) {
        try {
            if (stream == null) {
                return;
            }
            stream.close();
        } catch (IOException e) {
            Log.e("SdkNetwork", "Unable to close the stream", e);
        }
    }

    public static void writeBody(HttpRequest request, HttpURLConnection conn) throws IOException {
        // When the body is null or empty, nothing is written and output is never enabled on the
        // connection.
        if (!TextUtils.isEmpty(request.body)) {
            DataOutputStream wr = null;
            try {
                conn.setDoOutput(true);
                if ("gzip".equals(request.headers.get("content-encoding"))) {
                    wr = new DataOutputStream(new GZIPOutputStream(conn.getOutputStream()));
                } else {
                    wr = new DataOutputStream(conn.getOutputStream());
                }
                // The body is sent as UTF-8 bytes.
                wr.write(request.body.getBytes("UTF-8"));
                wr.flush();
            } finally {
                // Closing the wrapper is what finishes a gzip stream; flush alone leaves the
                // compressed body incomplete.
                closeQuietly(wr);
            }
        }
    }

    public static void applyHeaders(HttpRequest request, HttpURLConnection conn) {
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }
}
