package app.device3;

import app.settings.BaseSettings;

/**
 * Account and device settings. setPassword, setRemoteAccess and setDebugEnabled have no matching
 * getter in this interface.
 */
public interface AccountSettings extends BaseSettings {

    void setSecure(boolean secure);

    boolean isSecure();

    boolean isPending();

    void setPassword(String password);

    boolean isConnected();

    void setNotificationsEnabled(boolean enabled);

    boolean isNotificationsEnabled();

    void setLocked(boolean locked);

    boolean isLocked();

    void setDeviceName(String deviceName);

    String getDeviceName();

    int getVersion();

    void setRemoteAccess(boolean remoteAccess);

    void resetSettings();

    void setAutoUpdate(boolean autoUpdate);

    boolean isAutoUpdate();

    void setDebugEnabled(boolean debugEnabled);

    String getSerialNumber();

    boolean isLoggedIn();

    /** The type name of the account's station or router, as the account sync stores it. */
    String getUnitType();

    void setUnitType(String unitType);

    String getUsersiteId();

    void setUsersiteId(String usersiteId);

    void setHasRestrictions(boolean hasRestrictions);

    /** While set, the unit is shown as online even before a healthy state is seen. */
    boolean isShowHealthy();

    void setShowHealthy(boolean showHealthy);

    /** Set when loading the account's unit failed, cleared on the next successful load. */
    void setUnitLoadFailed(boolean unitLoadFailed);

    /** Set while the cloud has a marketwide message for the account. */
    void setHasLatestMessage(boolean hasLatestMessage);

    /** Set while the site is to be shown in outage even when the stats can't be read; cleared when they report none. */
    void setOutageFlag(boolean outage);

    boolean isSiteOutageForced();

    /** The outage state the stats reported last, used when they can't be read. */
    void setLastOutageFlag(boolean outage);

    boolean getLastOutageFlag();

    /** Set when the user dismissed the site outage card; cleared once the outage is over. */
    void setSiteOutageDismissed(boolean dismissed);

    boolean getSiteOutageDismissed();

    /** Set once the user asked to be told of outage updates. */
    void setOutageUpdateRequested(boolean requested);

    boolean isOutageUpdatesEnabled();

    /** While set, the Wi-Fi card of a third-party router is not shown. */
    boolean isThirdPartyWifiHidden();

    /** Set while the CPE config can't be read from the cloud and the stored copy is shown. */
    void setOfflineMode(boolean offline);
}
