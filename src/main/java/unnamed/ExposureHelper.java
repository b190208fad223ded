package unnamed;

/** Tracks the exposure of a page's views; released when the page's lifecycle ends (ViewExposureManagerClosure1x1). */
public interface ExposureHelper {
    /** Stops tracking and lets go of the views. */
    void release();
}
