package app.repository;

import ni.d_2;

import ii.g0_2;

import oi.b_2;

import java.util.Map;

public interface StatsWebRepository extends WebRepository {
    /**
     * Forwarding defaults; getAll is redeclared below and has no default here.
     */
    abstract class StatsWebRepositoryDefaults {
        public static Object create(StatsWebRepository statsWebRepository, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.create(statsWebRepository, map, continuation);
        }

        public static Object delete(StatsWebRepository statsWebRepository, String str, d_2 continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(statsWebRepository, str, continuation);
            // Keeps the suspension marker; any other result becomes g0_2.a.
            return delete == b_2.g() ? delete : g0_2.a;
        }

        public static Object get(StatsWebRepository statsWebRepository, String str, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.get(statsWebRepository, str, continuation);
        }

        public static Object update(StatsWebRepository statsWebRepository, String str, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.update(statsWebRepository, str, map, continuation);
        }
    }

    /**
     * Redeclared so each stats repository must supply its own getAll.
     */
    @Override // app.repository.WebRepository
    Object getAll(d_2 continuation);
}
