/*
 * Declares device and account calls in suspend-function shape: each takes its inputs plus a
 * trailing Continuation<Object> and returns an Object, which is either the result or the coroutine
 * suspension marker. All results are typed Object, so callers must cast whatever an implementation
 * delivers.
 */
package app.cloudapi;

import kotlin.coroutines.Continuation;

public interface AccountApi {

    Object unlinkDevice(
            String serial,
            Continuation<Object> completion
    );

    Object resetDeviceData(
            String serial,
            Continuation<Object> completion
    );

    Object renameDevice(
            String serial,
            String name,
            Continuation<Object> completion
    );

    Object getArrowhead(
            String serial,
            Continuation<Object> completion
    );

    Object getInvoice(
            String invoiceId,
            Continuation<Object> completion
    );

    Object assignDevice(
            String serial,
            String accountId,
            Continuation<Object> completion
    );

    Object getUsage(
            String serial,
            Continuation<Object> completion
    );
}
