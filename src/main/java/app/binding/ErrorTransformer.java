/*
 * Stateless function that passes each Record argument to SingleDepProductB1.fromRecord; non-Record
 * arguments fail the cast with ClassCastException.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.record.Record;

class ErrorTransformer implements SuspendFunction1 {
    public static final ErrorTransformer INSTANCE = new ErrorTransformer();

    @Override
    public Object invoke(Object record) {
        return SingleDepProductB1.fromRecord((Record) record);
    }

    public ErrorTransformer() {}
}
