package telemetry;

import android.graphics.Point;

/**
 * The device state an error report describes: battery, screen, charging and device type. The SDK
 * fills it as it learns them.
 */
public class ConstantValueHandler {
    /**
     * Boxed fields stay null until the SDK learns them. The screen starts at 0x0.
     */
    public Double batteryLevel;
    public Point screenSize = new Point();
    public Boolean charging;
    public String deviceType;
}
