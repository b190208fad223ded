package unnamed;

/**
 * 可绘制阴影的视图。
 */
public interface Shadowable {
}
