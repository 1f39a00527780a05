/*
 * Extends Navigator15 with actions that open the WAN and LAN screens.
 */
package app.intent;

public interface Navigator19 extends Navigator15 {
    void openWan();
    void openLan();
}
