package unnamed;

/**
 * 提供埋点属性的页面。
 */
public interface PropertyProvider {
}
