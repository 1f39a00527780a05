package app.repository;

import ni.d_2;

import ii.g0_2;

import oi.b_2;

import java.util.Map;

public interface ClientWebRepository extends WebRepository {
    /**
     * Has no update default here, so update falls back to whatever implementers supply.
     */
    abstract class ClientWebRepositoryDefaults {
        public static Object create(ClientWebRepository clientWebRepository, Map map, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.create(clientWebRepository, map, continuation);
        }

        public static Object delete(ClientWebRepository clientWebRepository, String str, d_2 continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(clientWebRepository, str, continuation);
            // Keeps the suspension marker; any other result becomes g0_2.a.
            return delete == b_2.g() ? delete : g0_2.a;
        }

        public static Object get(ClientWebRepository clientWebRepository, String str, d_2 continuation) {
            return WebRepository.WebRepositoryDefaults.get(clientWebRepository, str, continuation);
        }
    }

    Object createClient(Map map, d_2 continuation);

    Object getAllClients(d_2 continuation);

    Object sync(d_2 continuation);
}
