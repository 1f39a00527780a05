package app.cloudapi;

import kotlin.coroutines.Continuation;

/**
 * Boxed Long dates and interval allow null to be passed; calls complete through the Continuation.
 */
public interface SystemApi {

    Object createSchedule(
            String serial,
            String name,
            Long startDate,
            Long endDate,
            Long interval,
            Continuation<Object> completion
    );

    Object getSchedules(
            String serial,
            Continuation<Object> completion
    );

    Object createTask(
            String serial,
            String name,
            Long startDate,
            Long endDate,
            Continuation<Object> completion
    );

    Object getTasks(
            String serial,
            Continuation<Object> completion
    );

    /**
     * buffer and wait are primitives, so null cannot be passed for them.
     */
    Object resizeBuffer(
            String serial,
            int buffer,
            long wait,
            Continuation<Object> completion
    );

    Object queryEvents(
            String serial,
            long start,
            long end,
            int limit,
            Continuation<Object> completion
    );

    Object updateRate(
            String serial,
            int rate,
            Continuation<Object> completion
    );

    Object getVersion(Continuation<Object> completion);
}
