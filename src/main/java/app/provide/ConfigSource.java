/*
 * Supplies a config function and an integer version number.
 */
package app.provide;

import app.functions.SuspendFunction1;

public interface ConfigSource {
    SuspendFunction1 getConfig();
    int getVersion();
}
