/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.core;

import android.content.Context;

/** Process-wide client: init and setIdentity only store what they are given; no network work. */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String url;
    private String applicationId;
    private String oauthClientId;
    private JwtIdentity identity;

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return url != null && applicationId != null && oauthClientId != null;
    }

    /** Replaces the stored identity; the last call wins. */
    public void setIdentity(JwtIdentity identity) {
        this.identity = identity;
    }
}
