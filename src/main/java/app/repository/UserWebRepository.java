package app.repository;

import ni.d_2;

import ii.g0_2;

import oi.b_2;

import java.util.Map;

public interface UserWebRepository extends WebRepository {
    /**
     * The only defaults class shown that also forwards getAll.
     */
    abstract class UserWebRepositoryDefaults {
        public static Object create(UserWebRepository userWebRepository, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.create(userWebRepository, map, continuation);
        }

        public static Object delete(UserWebRepository userWebRepository, String str, d_2 continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(userWebRepository, str, continuation);
            // Keeps the suspension marker; any other result becomes g0_2.a.
            return delete == b_2.g() ? delete : g0_2.a;
        }

        public static Object get(UserWebRepository userWebRepository, String str, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.get(userWebRepository, str, continuation);
        }

        public static Object getAll(UserWebRepository userWebRepository, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.getAll(userWebRepository, continuation);
        }

        public static Object update(UserWebRepository userWebRepository, String str, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.update(userWebRepository, str, map, continuation);
        }
    }

    /**
     * Deletes using two string keys, unlike the single-key delete.
     */
    Object deleteItem(String str, String str2, d_2 continuation);

    /**
     * Updates using two string keys plus a field map.
     */
    Object updateItem(String str, String str2, Map map, d_2 continuation);
}
