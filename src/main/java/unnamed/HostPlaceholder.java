package unnamed;

/** Stands in a URL for the cooperation API's host; RequestInterceptor puts the real one in its place. */
public class HostPlaceholder {
    public static final String TOKEN = "http://cooperation.host.placeholder/";
}
