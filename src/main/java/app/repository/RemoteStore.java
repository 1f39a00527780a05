package app.repository;

import java.util.Map;

import ni.d_2;

/**
 * Minimal keyed remote store with update, delete and get by string key.
 */
public interface RemoteStore {

    Object update(String str, Map map, d_2 continuation);

    Object delete(String str, d_2 continuation);

    Object get(String str, d_2 continuation);
}
