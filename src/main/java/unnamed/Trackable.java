package unnamed;

/**
 * 参与页面统计的页面。
 */
public interface Trackable {
}
