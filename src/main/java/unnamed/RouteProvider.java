package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/**
 * 路由表：每个模块生成一个实现，列出其页面与路由处理器。
 */
public interface RouteProvider {
    List<RouteMeta> routeList();
}
