/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package com.zendesk.service;

/** Wraps a callback and passes each result on to it. */
public final class SafeZendeskCallback<T> extends ZendeskCallback<T> {
    private final ZendeskCallback<T> callback;

    private SafeZendeskCallback(ZendeskCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Lacks the SDK's cancel(), so every result reaches the wrapped callback.
     */
    public static <T> SafeZendeskCallback<T> from(ZendeskCallback<T> callback) {
        return new SafeZendeskCallback<>(callback);
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        if (callback != null) {
            callback.onError(errorResponse);
        }
    }
}
