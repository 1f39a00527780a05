/*
 * Web repository for stats whose defaults helper forwards create, delete, get and update to the
 * throwing WebRepository fallbacks. getAll is redeclared with no fallback in the helper, so a
 * stats repository must implement fetching all entries itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Map;

public interface StatsWebRepository extends WebRepository {
    abstract class StatsWebRepositoryDefaults {
        public static Object create(StatsWebRepository statsWebRepository, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.create(statsWebRepository, map, continuation);
        }

        public static Object delete(StatsWebRepository statsWebRepository, String str, Continuation continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(statsWebRepository, str, continuation);
            // Returns the suspension marker as is so the caller suspends. Any completed value is
            // replaced by Unit.
            return delete == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? delete : Unit.INSTANCE;
        }

        public static Object get(StatsWebRepository statsWebRepository, String str, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.get(statsWebRepository, str, continuation);
        }

        public static Object update(StatsWebRepository statsWebRepository, String str, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.update(statsWebRepository, str, map, continuation);
        }
    }

    /**
     * The helper gives no getAll default, so every implementer has to provide this operation.
     */
    @Override // app.repository.WebRepository
    Object getAll(Continuation continuation);
}
