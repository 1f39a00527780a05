/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

/** A filed support request, as passed to a successful callback. */
public final class Request {
}
