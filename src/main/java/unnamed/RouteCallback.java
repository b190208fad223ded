package unnamed;

/**
 * 路由结果回调。
 */
public interface RouteCallback {
    void onResult(boolean handled);
}
