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

    public abstract class AuthStateUtil {
        /**
         * This is plain negation of isSignedIn; isExpired and isRemembered are not consulted.
         */
        public static boolean isSignedOut(UserSettings userSettings) {
            return userSettings.isSignedIn() == false;
        }
    }
}
