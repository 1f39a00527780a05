package app.api.service;

import java.util.List;
import java.util.Map;

/**
 * Schedules are created from a map, deleted by id, or updated in batches.
 */
public interface ScheduleApi {
  public abstract Object batchSchedule(List updates, ni.d_2 continuation);

  public abstract Object createSchedule(Map config, ni.d_2 continuation);

  public abstract Object deleteSchedule(String id, ni.d_2 continuation);

  public abstract vl.f_2 observeSchedules();
}
