/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.core;

/** A user identity given as a JWT. */
public final class JwtIdentity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }

    public String getJwtUserIdentifier() {
        return jwtUserIdentifier;
    }
}
