/*
 * The static initializer builds four composable lambdas once, each wrapping one text singleton
 * under its own fixed key with tracking off. INSTANCE's accessors return them.
 */
package app.content;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the singleton composable lambdas that show the status texts.
 */
public final class ScreenComposables {
    public static final ScreenComposables INSTANCE = new ScreenComposables();
    /**
     * These are non-final statics, so the accessors return whatever is stored at the time of the
     * call.
     */
    public static Function2 loadingLambda;
    public static Function2 internetErrorLambda;
    public static Function2 unitErrorLambda;
    public static Function2 networkErrorLambda;

    /**
     * Accessor names differ from field names: exec returns loadingLambda, preInit
     * internetErrorLambda, init unitErrorLambda and offline networkErrorLambda.
     */
    public final Function2 exec() {
        return loadingLambda;
    }

    public final Function2 preInit() {
        return internetErrorLambda;
    }

    public final Function2 init() {
        return unitErrorLambda;
    }

    public final Function2 offline() {
        return networkErrorLambda;
    }

    static {
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(-887550069, false, LoadingTextLambda.INSTANCE);
        internetErrorLambda = ComposableLambdaKt.composableLambdaInstance(-1410426878, false,
                InternetErrorTextLambda.INSTANCE);
        unitErrorLambda = ComposableLambdaKt.composableLambdaInstance(1168941827, false, UnitErrorTextLambda.INSTANCE);
        networkErrorLambda = ComposableLambdaKt.composableLambdaInstance(1746536296, false,
                NetworkErrorTextLambda.INSTANCE);
    }
}
