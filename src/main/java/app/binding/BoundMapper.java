/*
 * Wraps one Filter so each invoke passes it, with the given Record, to
 * SingleDepProductB1.fromRecordWith.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;
import app.record.Record;

class BoundMapper implements SuspendFunction1 {
    private final Filter filter;

    public BoundMapper(Filter filter) {
        this.filter = filter;
    }

    @Override
    public Object invoke(Object record) {
        // Non-Record arguments fail here with ClassCastException.
        Record r = (Record) record;
        return SingleDepProductB1.fromRecordWith(filter, r);
    }
}
