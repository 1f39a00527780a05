/*
 * Turns a Column argument into whatever QueryHelper.createFilter builds; it holds no state, so the
 * shared INSTANCE can serve every caller.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.model.Column;

class ConstantMapper implements SuspendFunction1 {
    public static final ConstantMapper INSTANCE = new ConstantMapper();

    @Override
    public Object invoke(Object property) {
        return QueryHelper.createFilter((Column) property);
    }

    public ConstantMapper() {}
}
