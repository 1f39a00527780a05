package app.repository;

import ni.d_2;

import java.util.Map;

public interface WebRepository {
    /**
     * Every default throws UnsupportedOperationException, so an operation works only where an
     * implementer overrides it.
     */
    abstract class WebRepositoryDefaults {
        public static Object create(WebRepository webRepository, Map map, d_2 continuation) {
            throw new UnsupportedOperationException("Web repository does not support CREATE");
        }

        public static Object delete(WebRepository webRepository, String str, d_2 continuation) {
            throw new UnsupportedOperationException("Web repository does not support DELETE");
        }

        public static Object get(WebRepository webRepository, String str, d_2 continuation) {
            throw new UnsupportedOperationException("Web repository does not support GET");
        }

        public static Object getAll(WebRepository webRepository, d_2 continuation) {
            throw new UnsupportedOperationException("Web repository does not support GET ALL");
        }

        public static Object update(WebRepository webRepository, String str, Map map, d_2 continuation) {
            throw new UnsupportedOperationException("Web repository does not support UPDATE");
        }
    }

    Object create(Map map, d_2 continuation);

    Object delete(String str, d_2 continuation);

    Object get(String str, d_2 continuation);

    Object getAll(d_2 continuation);

    Object update(String str, Map map, d_2 continuation);
}
