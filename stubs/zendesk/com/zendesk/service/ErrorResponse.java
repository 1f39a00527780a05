/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package com.zendesk.service;

/** Why a support call failed. */
public final class ErrorResponse {
    private final String reason;

    /**
     * Only a reason; the SDK's ErrorResponse also reports HTTP status and URL.
     */
    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
