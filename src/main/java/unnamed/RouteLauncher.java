package unnamed;

/**
 * 发起路由的一方，交给路由处理器。
 */
public interface RouteLauncher {
}
