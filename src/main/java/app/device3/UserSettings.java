package app.device3;

import app.settings.BaseSettings;

public interface UserSettings extends BaseSettings {
    public String getAccessToken();

    public boolean isRemembered();

    public boolean isExpired();

    public String getUserId();

    public String getRefreshToken();

    public boolean isSignedIn();

    public String getSessionId();

    /** True when the account is an internet (ISP) user. */
    public boolean isInternetUser();

    /** True when the user may view but not change the router settings. */
    public boolean isReadOnly();

    /** True when the WAN settings are saved without validating them first. */
    public boolean isWanValidationSkipped();

    public abstract class AuthStateUtil {
        /**
         * This is plain negation of isSignedIn; isExpired and isRemembered are not consulted.
         */
        public static boolean isSignedOut(UserSettings userSettings) {
            return userSettings.isSignedIn() == false;
        }
    }
}
