/*
 * Binds an Intent so each invoke passes it and the incoming Response to Intent.handle, returning
 * handle's result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.request.Response;

class ResultMapper implements SuspendFunction1 {
    private final Intent intent;

    public ResultMapper(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Object invoke(Object response) {
        Response r = (Response) response;
        return Intent.handle(intent, r);
    }
}
