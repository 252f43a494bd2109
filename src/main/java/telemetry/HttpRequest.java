/*
 * Mutable description of one HTTP call, filled in by postJson and sent through HttpRequests.
 */
package telemetry;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
  public boolean enabled = true;
  public String method;
  public String url;
  public String body;
  public Map<String, String> headers;
  public Map<String, String> queryParams;

  public HttpRequest(
      String method, String url, Map<String, String> headers,
      Map<String, String> queryParams) {
    this.method = method;
    this.url = url;
    // Null maps become new empty HashMaps; non-null maps are stored as given, not copied.
    if (headers == null) {
      headers = new HashMap<>();
    }
    this.headers = headers;
    if (queryParams == null) {
      queryParams = new HashMap<>();
    }
    this.queryParams = queryParams;
  }
}
