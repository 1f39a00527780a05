package app.flow

import java.text.Collator
import java.util.Comparator
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import app.time.TimeProvider2

/**
 * Returns a Flow that immediately emits [value], then emits the original
 * Flow's items.
 *
 * @param value The value to emit.
 */
fun <T> Flow<T>.emitFirst(value: T): Flow<T> =
    onStart { emit(value) }

/**
 * Returns a Flow which holds back the first item until at least `period`
 * millis have elapsed since collection started. Later items are emitted
 * right away.
 */
fun <T> Flow<T>.throttleFirst(
    period: Long,
    timeProvider: TimeProvider2,
): Flow<T> = flow {

    var isFirst = true
    // Read inside the flow builder, so the clock starts when each collection starts, not when
    // throttleFirst is called.
    val start = timeProvider.now().toEpochMilliseconds()

    collect { value ->
        val now = timeProvider.now().toEpochMilliseconds()
        val diff = now - start

        // Only the first item waits. With period 500 and the first item arriving at 200 ms, it is
        // held for 300 ms; if it arrives at 600 ms, it passes at once.
        if (isFirst && diff < period) {
            delay(period - diff)
        }

        emit(value)
        // Cleared only after the first emit, so the wait never applies again in this collection.
        isFirst = false
    }
}

/**
 * Returns a Flow which emits the first item from the source Flow.
 */
fun <T> Flow<T>.firstItem(): Flow<T> = flow {
    // first() throws NoSuchElementException when the source completes without items, and cancels
    // the source after one item.
    emit(this@firstItem.first())
}

/**
 * Returns a Flow which gets the [T] value from the getter function and
 * emits it.
 */
fun <T> fromSupplier(getter: suspend () -> T): Flow<T> = flow {
    emit(getter())
}

/**
 * Creates a Flow, which upon collection will result in the
 * exception being thrown.
 */
fun <T> fromThrowable(throwable: Throwable): Flow<T> = flow {
    // The throwable is thrown again on every collection, not when the Flow is created.
    throw throwable
}

/**
 * Returns the first item of the Flow, or `null` if the Flow didn't emit
 * any items or threw an exception.
 */
suspend fun <T> Flow<T>.collectOrNull(): T? {
    return try {
        // Any Throwable thrown while waiting for the first item becomes null, including the source
        // being empty.
        first()
    } catch (error: Throwable) {
        null
    }
}

/**
 * Emits [Unit] instead of an error.
 */
fun Flow<Unit>.onErrorEmitUnit(): Flow<Unit> = catch {
    // An upstream error is replaced by one Unit, and the Flow then completes normally.
    emit(Unit)
}

/**
 * Maps every item of the source Flow to [Unit].
 */
fun Flow<*>.mapToUnit(): Flow<Unit> = map { }

/**
 * Returns a Flow of [Long] values in sequence, starting with 0. The first
 * value is sent after [start], each following one after [period], as long
 * as the producer scope is active.
 *
 * @param start The delay before the first value.
 * @param period The delay between the values.
 */
fun intervalRange(start: Duration, period: Duration): Flow<Long> = channelFlow {
    // With start 1s and period 2s, 0 is sent at 1s, 1 at 3s, and 2 at 5s. Sub-millisecond parts
    // are truncated.
    delay(start.inWholeMilliseconds)

    val initial = period.inWholeMilliseconds
    var counter = 0L

    while (isActive) {
        send(counter)
        counter++
        delay(initial)
    }
}

/**
 * Returns a Flow which first transforms each list using [mapper] and then
 * sorts the result.
 *
 * @param comparator The comparator to compare with.
 */
fun <T, R> Flow<List<T>>.mapSorted(
    mapper: suspend (value: T) -> R,
    comparator: Comparator<in R>
): Flow<List<R>> = map { list ->
    list.map { mapper(it) }.sortedWith(comparator)
}

/**
 * Returns a Flow that invokes a function when the source falls into an
 * error state, and then rethrows the error.
 *
 * @param action The function called when an error occurs.
 */
fun <T> Flow<T>.onErrorAction(
    action: suspend (throwable: Throwable) -> Unit
): Flow<T> = catch { action(it); throw it }

/**
 * Continues with the Flow returned by [flowGetter] when the source Flow
 * encounters an error.
 *
 * @param flowGetter Provides the fallback Flow for the error.
 */
fun <T> Flow<T>.onErrorSwitch(
    flowGetter: suspend (throwable: Throwable) -> Flow<T>
): Flow<T> = catch { throwable ->
    emitAll(flowGetter(throwable))
}

/**
 * Instructs a Flow to emit the [T] in place in case of it encountering
 * an `error`
 *
 * @param itemGetter A provider of the value to emit instead of emitting an error.
 */
infix fun <T> Flow<T>.onErrorEmitItem(
    itemGetter: suspend () -> T
): Flow<T> {
    // This catches only upstream errors. After the single substitute item, the Flow completes.
    return catch { throwable ->
        emit(itemGetter())
    }
}

/**
 * Returns a Flow that mirrors the Flow but invokes [action] for each
 * item, on an error (which is then rethrown) and on completion.
 *
 * @param action The action to invoke.
 */
fun <T> Flow<T>.onEachSafely(
    action: suspend () -> Unit
): Flow<T> = onEach { action() }
    .onErrorAction { action() }
    .onCompletion { action() }

/**
 * Returns a Flow which sorts each list using the default [Collator] on the
 * strings produced by [selector].
 *
 * @param selector The mapping function which maps the value to sort by.
 */
fun <T> Flow<Iterable<T>>.sortedByCollator(
    selector: (value: T) -> String
): Flow<List<T>> = map {
    // The collator is fetched for each list, so it uses the default locale current at that
    // emission.
    val collator = Collator.getInstance()

    it.sortedWith(
        Comparator<T> { first, second ->
            collator.compare(selector(first), selector(second))
        }
    )
}

/**
 * Returns a Flow which sorts each list by the natural order of the values
 * returned by [selector].
 *
 * @param selector The mapping function which maps the value to sort by.
 */
infix fun <T, S : Comparable<S>> Flow<Iterable<T>>.sortedBySelector(
    selector: (T) -> S?
): Flow<List<T>> = map {
    // sortedBy puts items whose selector returns null first. Equal keys keep their original order.
    it.sortedBy(selector)
}

/**
 * Returns a Flow that emits the item you specify as argument before it
 * begins to emit items emitted by the source Flow.
 *
 * @param value The element to begin the [emit].
 */
fun <T> Flow<T>.startWith(value: T): Flow<T> = flow {
    emit(value)
    // Each collection emits value again and then collects the source anew.
    emitAll(this@startWith)
}

/**
 * Emits all items of [startingFlow] before emitting the items of the
 * source Flow.
 *
 * @param startingFlow The Flow to emit first.
 */
infix fun <T> Flow<T>.startWithFlow(
    startingFlow: Flow<T>
): Flow<T> = flow {
    // The argument's items come before the receiver's, and the receiver is collected only after
    // startingFlow completes.
    emitAll(startingFlow)
    emitAll(this@startWithFlow)
}

/**
 * Returns a Flow that emits [value], if it isn't `null`, before it
 * begins to emit items emitted by the source Flow.
 *
 * @param value The element to begin the [emit].
 */
fun <T> Flow<T>.startWithIfNonNull(value: T?): Flow<T> {
    // When value is null, the source is returned unchanged, with no extra item.
    return if (value != null) startWith(value) else this
}

/**
 * Returns a Flow that emits a null value before emitting items from
 * the current Flow.
 */
fun <T> Flow<T?>.startWithNull(): Flow<T?> = flow {
    emit(null)
    emitAll(this@startWithNull)
}

/**
 * Emits the items of the source Flow until [other] emits; from then on
 * only new items of [other] are emitted.
 *
 * @param other The Flow whose items take over.
 */
infix fun <T> Flow<T>.zipLatest(
    other: Flow<T>
): Flow<T> {

    return flow {
    var otherSeen = false
    var otherUpdated = false

    // Both inputs start with a null placeholder so that combineTransform runs before either side
    // emits. The ValueHolder wrapper keeps a real null item apart from the placeholder.
    emitAll(combineTransform(
        this@zipLatest.map { ValueHolder(it) }.startWith(null),
        other.map { ValueHolder(it) }.startWith(null).onEach { otherUpdated = true }
    ) { first, second ->
        if (otherSeen && second != null && otherUpdated) {
            // Resetting the flag means later source items do not re-emit the same value from
            // other.
            emit(second.value)
            otherUpdated = false
        } else if (second != null && otherUpdated) {
            // This is the first real item from other. From here on, source items are no longer
            // passed through.
            otherSeen = true
            emit(second.value)
            otherUpdated = false
        } else if (first != null && !otherSeen) {
            // Source items pass only while other has not produced a real item.
            emit(first.value)
        }
    })
    }
}

fun emitAfterDelay(delayTime: Duration): Flow<Unit> {
    return flow {
        delay(delayTime)
        emit(Unit)
    }
}

/** The operators above, called through their file's name. */
object FlowOps {
    fun <T> fromSupplier(getter: suspend () -> T): Flow<T> = app.flow.fromSupplier(getter)

    fun <T> decorate(flow: Flow<T>): Flow<T> = flow

    fun <T> throttleFirst(flow: Flow<T>, period: Long, timeProvider: TimeProvider2): Flow<T> =
        flow.throttleFirst(period, timeProvider)

    fun <T> onErrorAction(flow: Flow<T>, action: suspend (throwable: Throwable) -> Unit): Flow<T> =
        flow.onErrorAction(action)

    fun <T> startWith(flow: Flow<T>, value: T): Flow<T> = flow.startWith(value)
}
