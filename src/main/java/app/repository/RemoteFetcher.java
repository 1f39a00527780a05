package app.repository;

import ni.d_2;

/**
 * Fetches remote data with a single continuation argument.
 */
public interface RemoteFetcher {

    Object fetch(d_2 continuation);
}
