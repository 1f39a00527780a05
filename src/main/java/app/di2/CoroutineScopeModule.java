package app.di2;

import app.coroutines.ScopeHandle;
import app.coroutines.ScopeHandles;

/**
 * Every method calls ScopeHandles.create with the same null argument and returns a new handle per
 * call. The eight handles therefore differ only by which binding asks for them.
 */
public final class CoroutineScopeModule {
    
    public final ScopeHandle provideIoScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideDefaultScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideUnconfinedScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideMainScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideSupervisorScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideCancellableScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideTimerScope() {
        return ScopeHandles.create(null);
    }
    
    public final ScopeHandle provideBackgroundScope() {
        return ScopeHandles.create(null);
    }
    
    public CoroutineScopeModule() {
        super();
    }
}
