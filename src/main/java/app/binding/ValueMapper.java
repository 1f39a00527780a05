/*
 * Binds a ListBinder so each invoke passes it and the incoming Token to ListBinder.createX0 and
 * returns the result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.token.Token;

class ValueMapper implements SuspendFunction1 {
    private final ListBinder binder;

    public ValueMapper(ListBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke(Object token) {
        Token t = (Token) token;
        return ListBinder.createX0(binder, t);
    }
}
