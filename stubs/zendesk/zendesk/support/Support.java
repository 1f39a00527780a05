/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

import zendesk.core.Zendesk;

/** Process-wide support client; provider() is null until init(...) has been given an initialised Zendesk. */
public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        // The store, and the requests it keeps, outlive a second init.
        if (zendesk == null || !zendesk.isInitialized()) providerStore = null;
        else if (providerStore == null) providerStore = new ProviderStore();
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
