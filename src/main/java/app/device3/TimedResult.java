/*
 * Settings interface holding an integer timeout and an Instant result, each with a getter and
 * setter.
 */
package app.device3;

import app.settings.BaseSettings;
import kotlinx.datetime.Instant;

public interface TimedResult extends BaseSettings {
    void setTimeout(int timeout);

    int getTimeout();

    void setResult(Instant dateTimeValue);

    Instant getResult();
}
