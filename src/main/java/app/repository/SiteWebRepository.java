package app.repository;

import ni.d_2;

import oi.b_2;

import ii.g0_2;

import java.util.Map;

public interface SiteWebRepository extends WebRepository {
    /**
     * Static defaults that forward to the shared web repository defaults.
     */
    abstract class SiteWebRepositoryDefaults {
        public static Object create(SiteWebRepository siteWebRepository, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.create(siteWebRepository, map, continuation);
        }

        public static Object delete(SiteWebRepository siteWebRepository, String str, d_2 continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(siteWebRepository, str, continuation);
            // Passes the suspension marker through unchanged; otherwise returns the fixed g0_2.a
            // value.
            return delete == b_2.g() ? delete : g0_2.a;
        }

        public static Object get(SiteWebRepository siteWebRepository, String str, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.get(siteWebRepository, str, continuation);
        }

        public static Object update(SiteWebRepository siteWebRepository, String str, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.update(siteWebRepository, str, map, continuation);
        }
    }
}
