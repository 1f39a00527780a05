/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package com.zendesk.service;

/** Result of an asynchronous support call: exactly one of onSuccess / onError is called. */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
