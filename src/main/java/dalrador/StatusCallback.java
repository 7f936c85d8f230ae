package dalrador;

/**
 * Delivers a boolean outcome through onResult and a separate completion signal through onComplete.
 */
public interface StatusCallback {
    void onResult(boolean result);

    void onComplete();
}
