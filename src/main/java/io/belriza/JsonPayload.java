/*
 * Contract for payloads that expose a tag and a JSON body.
 */
package io.belriza;

import org.json.JSONObject;

public interface JsonPayload {

    String getTag();

    JSONObject toJson();
}
