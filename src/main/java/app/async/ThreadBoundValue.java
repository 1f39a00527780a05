/*
 * Holds a value that only the thread which constructed it can read; on any other thread getValue
 * throws IllegalStateException, so callers should check isOwnerThread first.
 */
package app.async;

class ThreadBoundValue {
    private final Object value;
    private final Thread owner;

    ThreadBoundValue(Object value) {
        this.value = value;
        this.owner = Thread.currentThread();
    }

    public Object getValue() {
        if (isOwnerThread()) {
            return this.value;
        }
        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }

    public boolean isOwnerThread() {
        // This compares Thread objects by reference, so only the very thread that built the value
        // matches.
        return this.owner == Thread.currentThread();
    }
}
