package app.push;

/**
 * Logging calls with LogFacade as their body.
 */
public interface LogApi {
    default void info(String message) {
        LogFacade.info(this, message);
    }

    default void error(String message) {
        LogFacade.error(this, message);
    }
}
