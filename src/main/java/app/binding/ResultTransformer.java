/*
 * Stateless function that casts its argument to Request and returns
 * SingleDepProductB1.fromRequest's result; non-Request arguments throw ClassCastException.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.request.Request;

class ResultTransformer implements SuspendFunction1 {
    public static final ResultTransformer INSTANCE = new ResultTransformer();

    @Override
    public Object invoke(Object request) {
        return SingleDepProductB1.fromRequest((Request) request);
    }

    public ResultTransformer() {}
}
