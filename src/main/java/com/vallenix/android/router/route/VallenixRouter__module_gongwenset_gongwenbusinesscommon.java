/*
 * Registers /browser for WebBrowseActivity as an activity route with priority 1, rather than the
 * Integer.MAX_VALUE default of Route.priority.
 */
package com.vallenix.android.router.route;

import com.fenronia.android.gongwen.common.webbrowser.WebBrowseActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter__module_gongwenset_gongwenbusinesscommon implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/browser", 1, WebBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
