/*
 * Returns the device id stored in the given SharedPreferences, creating and saving one on first
 * use. A new id is a salted SHA-256 of the id read from the IdSource. It is a generated value
 * instead when that id is missing, too short, or the digest is unavailable. Later calls return the
 * stored id unchanged.
 */
package io.belriza;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIdProvider implements Function1 {
    public final IdSource source;
    public final Context context;

    public DeviceIdProvider(IdSource source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public Object invoke(Object param) {
        IdSource src = this.source;
        Context context = this.context;
        SharedPreferences prefs = (SharedPreferences) param;
        String stableDeviceID = prefs.getString("deviceId", null);
        if (stableDeviceID != null) {
            return new DeviceIdValue(stableDeviceID);
        }

        // A null source falls back to IdSource.DEFAULT.
        if (src == null) {
            src = IdSource.DEFAULT;
        }

        String deviceID = src.fromContext(context);
        // Null ids and ids of 8 characters or fewer are not hashed; a generated value replaces
        // them.
        if (deviceID != null && deviceID.length() > 8) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.reset();
                // The fixed salt is fed before the id, so the digest covers salt followed by id.
                messageDigest.update("<DEVICE_ID_SALT>".getBytes(StandardCharsets.UTF_8));
                byte[] sha256bytes = messageDigest.digest(deviceID.getBytes(StandardCharsets.UTF_8));

                // 32 digest bytes give 64 hex characters plus the 3-character prefix, 67 in all.
                StringBuilder sb = new StringBuilder(sha256bytes.length * 2 + 3);
                sb.append("ah_"); // hashed device id prefix.
                for (byte b : sha256bytes) {
                    // The masks undo sign extension: byte 0xF3 is -13, (-13 >> 4) & 0x0F is 15 and
                    // -13 & 0x0F is 3, so digits 15 then 3 are appended.
                    sb.append(DeviceIdValue.HEX_DIGITS[(b >> 4) & 0x0F]);
                    sb.append(DeviceIdValue.HEX_DIGITS[b & 0x0F]);
                }
                deviceID = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                deviceID = DeviceIdValue.generate();
            }
        } else {
            deviceID = DeviceIdValue.generate();
        }

        // apply writes asynchronously; the returned value does not wait for the write.
        prefs.edit()
                .putString("deviceId", deviceID)
                .apply();
        return new DeviceIdValue(deviceID);
    }
}
