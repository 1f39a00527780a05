/*
 * Contract for an object that turns suspend blocks into Readiness handles, consumers, actions and
 * predicates, and can also evaluate a block directly. It exposes its executor and current status.
 * One subscribe variant also takes a value, and another takes separate error and completion
 * callbacks.
 */
package app.async;

import app.functions.SuspendFunction0;
import app.functions.SuspendFunction1;

public interface Reactor {
    Readiness subscribe(SuspendFunction0 block);

    Readiness subscribeWithValue(SuspendFunction0 block, Object value);

    Readiness subscribeWithHandlers(SuspendFunction0 block, SuspendFunction1 errorBlock, SuspendFunction1 completionBlock);

    ValueConsumer createConsumer(SuspendFunction1 block);

    VoidAction createAction(SuspendFunction0 block);

    ValuePredicate createPredicate(SuspendFunction1 block);

    Executable getExecutor();

    ReactorStatus getStatus();

    Object evaluate(SuspendFunction0 block);
}
