/*
 * A one-argument suspend function type that adds no members of its own.
 */
package app.async;

import app.functions.SuspendFunction1;

public interface ValueConsumer extends SuspendFunction1 {
}
