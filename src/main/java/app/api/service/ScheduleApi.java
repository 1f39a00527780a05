/*
 * Schedules are created from a config map, deleted by id or applied as a batch list through
 * suspend calls, and observed through one Flow.
 */
package app.api.service;

import java.util.List;
import java.util.Map;

public interface ScheduleApi {
  public abstract Object batchSchedule(List updates, kotlin.coroutines.Continuation continuation);

  public abstract Object createSchedule(Map config, kotlin.coroutines.Continuation continuation);

  public abstract Object deleteSchedule(String id, kotlin.coroutines.Continuation continuation);

  public abstract kotlinx.coroutines.flow.Flow observeSchedules();
}
