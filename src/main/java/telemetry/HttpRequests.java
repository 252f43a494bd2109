/*
 * Performs HTTPS requests described by an HttpRequest and returns the outcome as a Result instead
 * of throwing for most failures. openConnection2 checks the URL, appends encoded query parameters,
 * and sets timeouts and caching. executeSync and downloadFile then apply headers, write the body,
 * connect, read either the response or the error stream, and disconnect in a finally block.
 * executeAsync schedules executeSync on the network executor through ResultTask. Exceptions caught
 * inside executeSync and downloadFile become Results with codes 702 and 701, with the cause
 * wrapped in an HttpStatusException.
 */
package telemetry;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequests {

    public static String readResponseBody(HttpURLConnection connection) throws IOException {
        // The body is inflated when the server declares gzip content encoding; otherwise it is
        // read as is.
        if ("gzip".equals(connection.getContentEncoding())) {
            return HttpIo.readStream(new GZIPInputStream(connection.getInputStream()));
        } else {
            return HttpIo.readStream(connection.getInputStream());
        }
    }

    public static URLConnection openConnection2(HttpRequest request) throws IOException, HttpStatusException {
        // Any url not starting with http is rejected with code 700 before a URL object is built;
        // https URLs also pass this prefix test.
        if (!request.url.startsWith("http")) {
            throw new HttpStatusException("There is no HOST for the provided url: " + request.url, 700);
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(request.url);
        // The first parameter gets a ? and later ones get &; for example, {a=1, b=x y} becomes
        // url?a=1&b=x+y in map iteration order. Values are URL-encoded but keys are appended
        // unchanged.
        if (request.queryParams != null && !request.queryParams.isEmpty()) {
            int count = 0;
            for (Map.Entry<String, String> entry : request.queryParams.entrySet()) {
                try {
                    if (count == 0) {
                        urlBuilder.append("?");
                    } else {
                        urlBuilder.append("&");
                    }
                    urlBuilder.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8")));
                    count++;
                } catch (UnsupportedEncodingException e) {
                    Log.e("SdkNetwork", "Unable to encode params");
                }

            }
        }
        final URL url = new URL(urlBuilder.toString());

        final URLConnection connection = url.openConnection();
        // Both timeouts are 60,000 ms, and caching follows request.enabled.
        connection.setConnectTimeout(60 * 1000);
        connection.setReadTimeout(60 * 1000);
        connection.setDoInput(true);
        connection.setUseCaches(request.enabled);

        return connection;
    }

    public static Result downloadFile(HttpRequest request, String path, String fileName, ProgressCallback progressCallback) throws IOException {
        HttpsURLConnection connection = null;
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // The cast needs an https URL; any other connection type throws here and ends up in
            // the catch as code 701.
            connection = (HttpsURLConnection) openConnection2(request);
            HttpIo.applyHeaders(request, connection);
            // Downloads replace the 60-second connect timeout set in openConnection2 with 1,000
            // ms.
            connection.setConnectTimeout(1000);
            HttpIo.writeBody(request, connection);
            connection.connect();
            int statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // Missing target directories are created first, and the file is then streamed in
                // 32 KiB chunks.
                File targetLocation = new File(path);
                if (!targetLocation.exists()) {
                    targetLocation.mkdirs();
                }

                File outputFile = new File(targetLocation, fileName);
                outputStream = new FileOutputStream(outputFile);
                inputStream = connection.getInputStream();

                int read;
                byte[] data = new byte[32768];
                int total = 0;
                // getContentLength returns -1 when the length is unknown, and that -1 is then
                // passed to the callback as the total.
                int fileSize = connection.getContentLength();
                while ((read = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, read);
                    total += read;
                    if (progressCallback != null) {
                        progressCallback.onProgress(total, fileSize);
                    }
                }

                // A final callback with both arguments equal to fileSize marks completion, but
                // only when at least one byte was read.
                if (progressCallback != null && total > 0) {
                    progressCallback.onProgress(fileSize, fileSize);
                }

                outputStream.flush();
                return new Result(HttpURLConnection.HTTP_OK, null, null);
            } else {
                // Any status other than 200, including other 2xx codes, returns a Result with that
                // status and the error stream text; readStream turns a null error stream into an
                // empty string.
                final String errorBody = HttpIo.readStream(connection.getErrorStream());
                return new Result(statusCode, null, new HttpStatusException("Http Error", errorBody, statusCode));
            }
        } catch (Exception e) {
            final int error = 701;
            return new Result(error, null, new HttpStatusException("Unable To Download a request", e, error));
        } finally {
            HttpIo.closeQuietly(inputStream);
            HttpIo.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void executeAsync(HttpRequest request, ResultListener callback) {
        try {
            ExecutorProvider executorProvider = ExecutorProvider.getInstance();
            // The request runs on the NETWORK executor, with MAIN and 0 passed on to ResultTask.
            // Exceptions thrown while setting up or submitting the task go to callback.onError.
            Callable<Result> executionCallback = () -> executeSync(request);
            ResultCallback<Result> resultCallback = new ResultCallback<Result>() {
            };
            ObjectNotifyAllHandler<Result> taskWithResult = new ObjectNotifyAllHandler<>(executionCallback);
            executorProvider
                    .getExecutor(ExecutorType.NETWORK)
                    .execute(new ResultTask(executorProvider, taskWithResult, ExecutorType.NETWORK, ExecutorType.MAIN, resultCallback, 0));
        } catch (Exception error) {
            callback.onError(error);
        }
    }

    public static Result executeSync(HttpRequest request) throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        try {
            URLConnection conn = openConnection2(request);
            // A non-https connection triggers an IllegalStateException, which the catch below
            // turns into a 702 Result.
            if (conn instanceof HttpsURLConnection) {
                httpsURLConnection = (HttpsURLConnection) conn;
            } else {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            httpsURLConnection.setRequestMethod(request.method);
            HttpIo.applyHeaders(request, httpsURLConnection);
            HttpIo.writeBody(request, httpsURLConnection);

            httpsURLConnection.connect();

            int statusCode = httpsURLConnection.getResponseCode();

            // Any 2xx status reads the possibly gzip-compressed body; any other status reads the
            // error stream instead.
            if (statusCode >= 200 && statusCode < 300) {
                final String response = readResponseBody(httpsURLConnection);
                return new Result(statusCode, response, null);
            } else {
                final String errorBody = HttpIo.readStream(httpsURLConnection.getErrorStream());
                return new Result(statusCode, null, new HttpStatusException("Http Error", errorBody, statusCode));
            }

        } catch (Exception e) {
            final int error = 702;

            return new Result(error, null, new HttpStatusException("HTTP request failed", e, error));

        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
}
