package unnamed;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/** Log markers of the base library's features. */
public class LogTags {
    public static final Marker SLIDE_VERIFY = MarkerFactory.getMarker("slide_verify");
}
