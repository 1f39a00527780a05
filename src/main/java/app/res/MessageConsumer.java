/*
 * Despite its name, the class holds two drawable ids; firstTabIcon reads the same
 * R.drawable.devices_icon as CardConstants.devices_icon.
 */
package app.res;

/**
 * The icons of the network screen's tabs (the device list and the speed test).
 */
public final class MessageConsumer {

    private MessageConsumer() {
    }

    public static final int firstTabIcon = R.drawable.devices_icon;
    public static final int secondTabIcon = R.drawable.speed_icon;
}
