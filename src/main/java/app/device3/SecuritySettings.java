package app.device3;

import app.settings.BaseSettings;

public interface SecuritySettings extends BaseSettings {

    void setNickname(String userName);

    String getAddress();

    String getHost();

    void setAddress(String address);

    void setHost(String host);

    void setDisplayName(String displayName);

    void setUserName(String userName);
    String getDisplayName();
    boolean isVisible();

    String getUserName();

    String getEmail();
    boolean isVerified();

    String getPassword();

    /** Already encoded credentials for the router's local API, sent as they are; null when none are stored. */
    String getCredentials();
    boolean isRememberMe();

    /** The cloud session token, null when signed out. */
    String getToken();

    void setToken(String token);

    /** Whether a cloud session token is stored. */
    boolean hasSession();

    void setPassword(String password);

    /** The station's secret, with the serial the credentials of its local socket. */
    String getSecret();

    void setSecret(String secret);

    String getSerial();

    void setSerial(String serial);

    void setTomahawkSerial(String serial);

    public abstract class ProfileInfoDefaults {
        /**
         * Falls back to the user name only when the display name is null. An empty display name is
         * returned as it is.
         */
        public static String resolveDisplayName(SecuritySettings securitySettings) {
            String displayName = securitySettings.getDisplayName();
            return displayName == null ? securitySettings.getUserName() : displayName;
        }
    }
}
