/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.configurations;

/** Settings handed from one help-center screen builder to the screens it opens. */
public interface Configuration {
}
