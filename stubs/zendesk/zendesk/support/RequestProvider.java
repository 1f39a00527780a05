/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

import java.util.ArrayList;
import java.util.List;
import com.zendesk.service.ZendeskCallback;

/** Files support requests: the support service is not in this build, so each request is kept here, in the order filed. */
public final class RequestProvider {
    private final List<CreateRequest> requests = new ArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        synchronized (requests) {
            requests.add(request);
        }
        // Calls onSuccess at once on the caller's thread, never onError; the SDK answers
        // asynchronously.
        if (callback != null) {
            callback.onSuccess(new Request());
        }
    }

    /** The requests filed so far. */
    public List<CreateRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
