package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.Fragment;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 应用内 url 路由：按路由表匹配 path，ACTIVITY 类型以参数为 extras 启动页面，ROUTING 类型交给 RouteHandler；
 * http(s) 网页交给 /browser。
 */
public class Router {

    private static final Router instance = new Router();

    public static Router getInstance() {
        return instance;
    }

    private final List<RouteMeta> routes = new ArrayList<>();

    public void init(RouteProvider provider) {
        routes.clear();
        routes.addAll(provider.routeList());
    }

    public RouteMeta find(String path) {
        RouteMeta best = null;
        for (RouteMeta meta : routes) {
            if (meta.matchesPath(path) && (best == null || meta.priority > best.priority)) {
                best = meta;
            }
        }
        return best;
    }

    public boolean open(Context context, String url) {
        return route(context, new RouteRequest.RouteRequestBuilder().url(url).build());
    }

    public boolean open(Context context, String url, int requestCode, int flags) {
        return route(context, new RouteRequest.RouteRequestBuilder().url(url).requestCode(requestCode).flags(flags).build());
    }

    /** Opens the route from a fragment: the fragment's onActivityResult gets the page's result. */
    public boolean route(Fragment fragment, RouteRequest request) {
        return route(fragment.requireContext(), request, fragment);
    }

    public boolean route(Context context, RouteRequest request) {
        return route(context, request, null);
    }

    private boolean route(Context context, RouteRequest request, Fragment fragment) {
        URI uri = URI.create(request.url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // 网页地址在应用内浏览器 /browser 中打开
            return route(context, new RouteRequest.RouteRequestBuilder().url("/browser").addParam("url", request.url)
                    .requestCode(request.requestCode).flags(request.flags).build(), fragment);
        }
        RouteMeta meta = uri.getPath() == null ? null : find(uri.getPath());
        if (meta == null) {
            Log.w("Router", "no route for " + request.url);
            return false;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> param : meta.extractParams(uri).entrySet()) {
            extras.putString(param.getKey(), String.valueOf(param.getValue()));
        }
        for (Map.Entry<String, Object> param : request.params.entrySet()) {
            if (param.getValue() instanceof Boolean) {
                extras.putBoolean(param.getKey(), (Boolean) param.getValue());
            } else if (param.getValue() instanceof Collection && param.getValue() instanceof Serializable) {
                extras.putSerializable(param.getKey(), (Serializable) param.getValue());
            } else {
                extras.putString(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        if (meta.type == RouteMeta.Type.ROUTING) {
            try {
                RouteHandler handler = (RouteHandler) meta.targetClass.newInstance();
                return handler.handle(context, null, request, extras, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route handler " + meta.targetClass, e);
            }
        }
        Intent intent = new Intent(context, meta.targetClass).putExtras(extras).addFlags(request.flags);
        if (fragment != null) {
            fragment.startActivityForResult(intent, request.requestCode);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (request.requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, request.requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * 把页面 Intent 中的路由参数填入 @RequestParam / @PathVariable 字段。
     */
    public void inject(Object target) {
        if (!(target instanceof Activity) || ((Activity) target).getIntent() == null) {
            return;
        }
        Bundle extras = ((Activity) target).getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                List<String> names = new ArrayList<>();
                RequestParam requestParam = field.getAnnotation(RequestParam.class);
                if (requestParam != null) {
                    names.add(requestParam.value().isEmpty() ? field.getName() : requestParam.value());
                    for (String alternate : requestParam.alternate()) {
                        names.add(alternate);
                    }
                } else if (field.isAnnotationPresent(PathVariable.class)) {
                    names.add(field.getName());
                }
                for (String name : names) {
                    if (extras.containsKey(name)) {
                        setField(target, field, extras.get(name));
                        break;
                    }
                }
            }
        }
    }

    private static void setField(Object target, Field field, Object value) {
        String text = String.valueOf(value);
        Class<?> type = field.getType();
        try {
            field.setAccessible(true);
            if (type == int.class || type == Integer.class) {
                field.set(target, Integer.parseInt(text));
            } else if (type == long.class || type == Long.class) {
                field.set(target, Long.parseLong(text));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(target, Boolean.parseBoolean(text));
            } else if (type == String.class) {
                field.set(target, text);
            } else if (type.isInstance(value)) {
                field.set(target, value);
            }
        } catch (IllegalAccessException | NumberFormatException e) {
            AppLogger.logger.warn("route param {} = {} not set", field.getName(), text);
        }
    }
}
