/*
 * Contract for sending SDK payloads to an endpoint. Most send methods take a Context, a Logger, a
 * payload, the endpoint string and a Promise for the result. The variants differ in payload type
 * and in whether a postOption and deviceId are supplied as well. enqueueAll accepts a batch of
 * records and shutdown ends the sender.
 */
package io.belriza;

import android.content.Context;

import java.util.List;

/**
 * packet sender interface
 */
public interface RequestSender {
  void enqueueAll(List records);
  void sendRecord(Context context, Logger logger, IdentityPayload identityPayload, String endpoint, String postOption,
                  String deviceId, Promise promise);
  void sendMessage(Context context, Logger logger, EventBatchPayload eventBatchPayload, String endpoint, String postOption,
                   String deviceId, Promise promise);
  void sendBatch(Context context, Logger logger, JsonConvertible jsonConvertible, String endpoint, String postOption,
                 String deviceId, Promise promise);
  void sendRequest(Context context, Logger logger, IpProtocol payload, String endpoint, Promise promise);
  void sendPayload(Context context, Logger logger, JsonConvertible payload, String endpoint, Promise promise);
  void sendPayloadWithKeys(Context context, Logger logger, JsonConvertible payload, String endpoint,
                           String postOption, String deviceId, Promise promise);
  void shutdown();
}
