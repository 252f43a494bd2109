/*
 * Reads an HTML template file and substitutes parameter values for their placeholders line by
 * line. Only parameters whose keys start with "{{" or "{%" are used. If any "{{" remains
 * afterwards, it reports an error event and throws. An OutOfMemoryError is rethrown wrapped in a
 * checked Exception.
 */
package app.ads2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TemplateRenderer {

  public static String renderTemplate(File html, Map<String, String> params, String adType,
      String impressionId) throws Exception {
    Reader reader = null;
    BufferedReader br = null;
    try {
      reader = new FileReader(html);
      br = new BufferedReader(reader);

      // Other keys are dropped, so a key such as "name" is never substituted.
      Map<String, String> cleanedMap = new HashMap<>();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        if (key.startsWith("{{") ||
            key.startsWith("{%")) {
          cleanedMap.put(key, entry.getValue());
        }
      }
      Set<Map.Entry<String, String>> entrySet = cleanedMap.entrySet();
      // Leave room for the substituted values
      int maxSize = (int) html.length();
      for (Map.Entry<String, String> entry : entrySet) {
        maxSize += entry.getValue().length() * 3;
      }

      final StringBuilder resultBuilder = new StringBuilder(maxSize);
      final StringBuilder readLineBuilder = new StringBuilder(2048);
      String readLine;
      while ((readLine = br.readLine()) != null) {
        int tmpPos;
        // The search starts at the first marker. For "a{%b{{", x=4 and y=1, giving 1; if only one
        // marker is found, max picks the index that is not -1.
        final int x = readLine.indexOf("{{");
        final int y = readLine.indexOf("{%");
        if (x != -1 && y != -1) {
          tmpPos = Math.min(x, y);
        } else {
          tmpPos = Math.max(x, y);
        }
        if (tmpPos == -1) {
          resultBuilder.append(readLine);
        } else {
          readLineBuilder.setLength(0);
          readLineBuilder.append(readLine);
          for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            final int keyLen = key.length();
            // The first key searches from the first marker. After each key's loop, tmpPos is -1,
            // which indexOf treats as 0, so later keys search the whole line. Moving past the
            // inserted value stops a value that contains its own key from being replaced again.
            while (-1 != (tmpPos = readLineBuilder.indexOf(key, tmpPos))) {
              readLineBuilder.replace(tmpPos, tmpPos + keyLen, value);
              tmpPos += value.length();
            }
          }
          resultBuilder.append(readLineBuilder);
        }
        // Each line ends with "\n", including the last one, whatever line endings the file used.
        resultBuilder.append("\n");
      }
      String result = resultBuilder.toString();
      // Only "{{" is checked, so an unreplaced "{%" placeholder passes through silently.
      if (result.contains("{{")) {
        EventTracker.track(AdErrorEvent.create(
            "show_html_missing_mustache_error",
            "",
            adType,
            impressionId
        ));

        throw new IllegalArgumentException("Missing required template parameter");
      }
      return result;
    } catch (OutOfMemoryError err) {
      throw new Exception(err);
    } finally {
      // Both readers are closed, and close errors are ignored so they cannot hide the result or
      // the original exception.
      if (br != null) {
        try {
          br.close();
        } catch (IOException ignored) {
        }
      }
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
