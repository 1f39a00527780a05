package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Every method calls MutableStateFlow with the same null argument and returns a new flow per
 * call. The eight handles therefore differ only by which binding asks for them.
 */
public final class CoroutineScopeModule {
    
    public final MutableStateFlow provideIoScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideDefaultScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideUnconfinedScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideMainScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideSupervisorScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideCancellableScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideTimerScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public final MutableStateFlow provideBackgroundScope() {
        return StateFlowKt.MutableStateFlow(null);
    }
    
    public CoroutineScopeModule() {
        super();
    }
}
