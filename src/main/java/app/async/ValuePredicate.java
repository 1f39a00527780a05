/*
 * A one-argument suspend function that also offers a plain, non-suspending matches check.
 */
package app.async;

import app.functions.SuspendFunction1;

public interface ValuePredicate extends SuspendFunction1 {

    boolean matches(Object value);
}
