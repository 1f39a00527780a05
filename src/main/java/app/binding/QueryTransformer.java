/*
 * Stateless function that casts its argument to Request and returns LazyBinder.transformRequest's
 * result; a non-Request argument throws ClassCastException.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.request.Request;

class QueryTransformer implements SuspendFunction1 {
    public static final QueryTransformer INSTANCE = new QueryTransformer();

    @Override
    public Object invoke(Object request) {
        return LazyBinder.transformRequest((Request) request);
    }

    public QueryTransformer() {}
}
