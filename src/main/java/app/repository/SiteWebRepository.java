/*
 * Web repository for sites that adds no operations of its own. Its defaults helper forwards
 * create, delete, get and update to the WebRepository fallbacks, so each of these throws
 * UnsupportedOperationException unless the implementer overrides it. getAll has no helper here, so
 * implementers must supply it.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import java.util.Map;

public interface SiteWebRepository extends WebRepository {
    abstract class SiteWebRepositoryDefaults {
        public static Object create(SiteWebRepository siteWebRepository, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.create(siteWebRepository, map, continuation);
        }

        public static Object delete(SiteWebRepository siteWebRepository, String str, Continuation continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(siteWebRepository, str, continuation);
            // COROUTINE_SUSPENDED goes back to the caller unchanged so it can suspend. Otherwise
            // the result is discarded and Unit is returned.
            return delete == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? delete : Unit.INSTANCE;
        }

        public static Object get(SiteWebRepository siteWebRepository, String str, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.get(siteWebRepository, str, continuation);
        }

        public static Object update(SiteWebRepository siteWebRepository, String str, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.update(siteWebRepository, str, map, continuation);
        }
    }
}
