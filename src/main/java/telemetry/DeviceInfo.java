/*
 * Takes a one-time snapshot of device, memory, storage, clock and locale facts at construction.
 * The values come from Build constants and runtime and file-system queries, plus battery, screen,
 * charging and device-type values from a ConstantValueHandler. All fields are final, so they
 * reflect the moment of construction rather than the moment of serialization. toJson writes each
 * non-null field under a snake_case key, so the external storage figures drop out when no medium
 * is mounted.
 */
package telemetry;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import io.adjoe.sdk.DeviceStats;
import io.adjoe.sdk.TimeFormatter;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements JsonConvertible {

    public final String name;
    public final String family;
    public final String model;
    public final String modelId;
    public final String arch;
    public final Double batteryLevel;
    public final String manufacturer;
    public final String screenResolution;
    public final Integer screenHeightPixels;
    public final Integer screenWidthPixels;
    public final Boolean online;
    public final Boolean charging;
    public final Boolean simulator;
    public final Long memorySize;
    public final Long freeMemory;
    public final Long usableMemory;
    public final Long storageSize;
    public final Long freeStorage;
    public final Long externalStorageSize;
    public final Long externalFreeStorage;
    public final String bootTime;
    public final String timezone;
    public final String language;
    public final Integer processorCount;
    public final String deviceType;

    /**
     * builder and its screenSize must be non-null; x is used as the width and y as the height, so
     * a 1080 by 2340 screen gives screen_resolution 1080x2340.
     */
    public DeviceInfo(ConstantValueHandler builder) {
        name = Build.MODEL;
        family = Build.BRAND;
        // model repeats name and manufacturer repeats family, so each pair always carries the same
        // Build value.
        model = name;
        modelId = Build.ID;
        arch = Build.CPU_ABI;
        batteryLevel = builder.batteryLevel;
        manufacturer = family;
        screenResolution = builder.screenSize.x + "x" + builder.screenSize.y;
        screenHeightPixels = builder.screenSize.y;
        screenWidthPixels = builder.screenSize.x;
        // online is hard-coded to true; no connectivity check is made here.
        online = true;
        charging = builder.charging;
        // Any build fingerprint containing the substring generic is reported as a simulator.
        simulator = Build.FINGERPRINT.contains("generic");
        // These three figures describe this process's Java heap (current size, free part of it,
        // maximum it may grow to), not device RAM.
        memorySize = Runtime.getRuntime().totalMemory();
        freeMemory = Runtime.getRuntime().freeMemory();
        usableMemory = Runtime.getRuntime().maxMemory();
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // Internal data-partition size is block size times block count; for example, 4096-byte
        // blocks times 15,000,000 blocks gives 61,440,000,000 bytes, which needs the long
        // arithmetic.
        storageSize = blockSize * totalBlocks;
        // Free internal storage comes from DeviceStats, not from the StatFs queried above.
        freeStorage = DeviceStats.getFreeStorage();
        Long externalSize = null;
        // External size and free space are measured only when the external storage state is
        // MEDIA_MOUNTED; otherwise both stay null and are omitted from the JSON.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long externalBlockSize = externalStat.getBlockSizeLong();
            externalSize = externalStat.getBlockCountLong() * externalBlockSize;
        }
        externalStorageSize = externalSize;
        Long externalFree = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long externalBlockSize = externalStat.getBlockSizeLong();
            // Free space is the number of blocks available to apps times the block size.
            externalFree = externalStat.getAvailableBlocksLong() * externalBlockSize;
        }
        externalFreeStorage = externalFree;
        // Boot time is wall-clock now minus milliseconds since boot; for example,
        // 1,700,000,000,000 minus 3,600,000 gives the epoch millis of one hour earlier, which
        // TimeFormatter then formats.
        bootTime = TimeFormatter.format(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        timezone = TimeZone.getDefault().getID();
        language = Locale.getDefault().toString();
        processorCount = Runtime.getRuntime().availableProcessors();
        deviceType = builder.deviceType;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // name is put unconditionally, but org.json removes a key whose put value is null, so a
        // null name still produces no entry.
        JSONObject json = new JSONObject()
                .put("name", name);
        // From here on each field is written only when non-null, so absent values are omitted
        // rather than sent as JSON null.
        if (family != null) {
            json.put("family", family);
        }
        if (model != null) {
            json.put("model", model);
        }
        if (modelId != null) {
            json.put("model_id", modelId);
        }
        if (arch != null) {
            json.put("arch", arch);
        }
        if (batteryLevel != null) {
            json.put("battery_level", batteryLevel);
        }

        if (manufacturer != null) {
            json.put("manufacturer", manufacturer);
        }

        if (screenResolution != null) {
            json.put("screen_resolution", screenResolution);
        }

        if (screenHeightPixels != null) {
            json.put("screen_height_pixels", screenHeightPixels);
        }

        if (screenWidthPixels != null) {
            json.put("screen_width_pixels", screenWidthPixels);
        }

        if (online != null) {
            json.put("online", online);
        }

        if (charging != null) {
            json.put("charging", charging);
        }
        if (simulator != null) {
            json.put("simulator", simulator);
        }

        if (memorySize != null) {
            json.put("memory_size", memorySize);
        }
        if (freeMemory != null) {
            json.put("free_memory", freeMemory);
        }
        if (usableMemory != null) {
            json.put("usable_memory", usableMemory);
        }
        if (storageSize != null) {
            json.put("storage_size", storageSize);
        }
        if (freeStorage != null) {
            json.put("free_storage", freeStorage);
        }
        if (externalStorageSize != null) {
            json.put("external_storage_size", externalStorageSize);
        }
        if (externalFreeStorage != null) {
            json.put("external_free_storage", externalFreeStorage);
        }
        if (bootTime != null) {
            json.put("boot_time", bootTime);
        }
        if (timezone != null) {
            json.put("timezone", timezone);
        }
        if (language != null) {
            json.put("language", language);
        }

        if (processorCount != null) {
            json.put("processor_count", processorCount);
        }
        if (deviceType != null) {
            json.put("device_type", deviceType);
        }
        return json;
    }

}
