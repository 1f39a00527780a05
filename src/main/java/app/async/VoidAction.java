/*
 * A no-argument suspend function type that adds no members of its own.
 */
package app.async;

import app.functions.SuspendFunction0;

public interface VoidAction extends SuspendFunction0 {
}
