/*
 * Registers /home for HomeActivity as an activity route at the default priority Integer.MAX_VALUE;
 * the fixed path matches only that exact text.
 */
package com.vallenix.android.router.route;

import com.fenronia.android.gongwen.module.home.HomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_gongwenmodulehome implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/home", Integer.MAX_VALUE, HomeActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
