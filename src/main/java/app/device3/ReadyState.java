/*
 * Settings interface holding a single ready flag, read and written through its getter and setter.
 */
package app.device3;

import app.settings.BaseSettings;

public interface ReadyState extends BaseSettings {

    boolean isReady();

    void setReady(boolean ready);
}
