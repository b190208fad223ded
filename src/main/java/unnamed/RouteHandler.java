package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * ROUTING 类型路由的处理器。
 */
public interface RouteHandler {
    boolean handle(Context context, RouteLauncher launcher, RouteRequest request, Bundle params, RouteCallback callback);
}
