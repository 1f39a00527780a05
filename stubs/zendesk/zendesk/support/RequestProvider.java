/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

/** Files support requests. The support service is not in this build, so every request fails through onError. */
public final class RequestProvider {

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        if (callback != null) {
            callback.onError(new ErrorResponse("The customer-support service is not part of this build"));
        }
    }
}
