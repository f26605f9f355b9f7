/*
 * Holds the display type that NewsstandManager uses to pick 2 or 3 columns.
 */
package device;

public class DeviceInfo {
    public enum DisplayType { DISPLAY_PHONE, DISPLAY_TABLET }
}
