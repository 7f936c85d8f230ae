/*
 * Handles uncaught coroutine exceptions by passing them to the lazily supplied logger at debug
 * level, so they reach the sink and possibly logcat.
 */
package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final CoroutineScopeHolder scopeHolder;

    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key,
                            CoroutineScopeHolder scopeHolder) {
        super(key);
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        try {
            // This may be the first read of the lazy logger. If the logger is null, the resulting
            // NullPointerException is also caught, so this handler itself never throws.
            this.scopeHolder.logger.getValue().debug("Coroutine exception", throwable);
        } catch (Throwable ignored) {
            // a failure while logging the exception is swallowed
        }
    }
}
