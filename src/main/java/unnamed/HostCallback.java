package unnamed;

/** A parent of {@link LegacyBlurHost}; the sources name no member of it. */
public interface HostCallback {
}
