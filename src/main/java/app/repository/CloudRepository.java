package app.repository;

import ni.d_2;

import java.util.Map;

/**
 * Cloud repository supporting only create and list.
 */
public interface CloudRepository {

    Object create(Map map, d_2 continuation);

    Object getAll(d_2 continuation);
}
