/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

/** Hands out the support providers. */
public final class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    ProviderStore() {
    }

    /**
     * Only requestProvider(); the SDK's store also gives help-center and upload providers.
     */
    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
