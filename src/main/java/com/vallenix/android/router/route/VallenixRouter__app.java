/*
 * Registers the /welcome path for WelcomeActivity as an activity route. Its priority,
 * Integer.MAX_VALUE, equals the default of Route.priority.
 */
package com.vallenix.android.router.route;

import com.fenronia.android.gongwen.entry.WelcomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter__app implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/welcome", Integer.MAX_VALUE, WelcomeActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
