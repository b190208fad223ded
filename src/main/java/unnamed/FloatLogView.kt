package unnamed

/**
 * The floating log window MemoryDetector creates next to its memory detectors: a developer's tool whose code is not
 * in the sources; nothing else uses it, so creating it does nothing here.
 */
class FloatLogView
