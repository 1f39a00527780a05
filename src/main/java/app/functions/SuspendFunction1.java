package app.functions;

import ii.g_2;

/**
 * One-argument invoke with untyped argument and result.
 */
public interface SuspendFunction1 extends g_2 {
    Object invoke(Object obj);
}
