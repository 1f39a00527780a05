/*
 * Web repository for clients that adds createClient, getAllClients and sync to the WebRepository
 * contract. Its defaults helper forwards create, delete and get to the WebRepository fallbacks,
 * which throw UnsupportedOperationException.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Map;

public interface ClientWebRepository extends WebRepository {
    abstract class ClientWebRepositoryDefaults {
        public static Object create(ClientWebRepository clientWebRepository, Map map, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.create(clientWebRepository, map, continuation);
        }

        public static Object delete(ClientWebRepository clientWebRepository, String str, Continuation continuation) {
            Object delete = WebRepository.WebRepositoryDefaults.delete(clientWebRepository, str, continuation);
            // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends. Any
            // other result is replaced by Unit, because delete yields no value.
            return delete == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? delete : Unit.INSTANCE;
        }

        public static Object get(ClientWebRepository clientWebRepository, String str, Continuation continuation) {
            return WebRepository.WebRepositoryDefaults.get(clientWebRepository, str, continuation);
        }
    }

    Object createClient(Map map, Continuation continuation);

    Object getAllClients(Continuation continuation);

    Object sync(Continuation continuation);
}
