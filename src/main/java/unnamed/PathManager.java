package unnamed;

/** Parameter type of PathLayout.setPathManager (whose body ignores it). */
public interface PathManager {
}
