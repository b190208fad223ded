/*
 * Maps two fixed paths, /viewpdf and /jingpinban/material, to the same target SingleFileRouter,
 * registered with the ACTIVITY type at default priority; either URL reaches that class.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.downloader.singlefile.SingleFileRouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_downloader implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/viewpdf", Integer.MAX_VALUE, SingleFileRouter.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/jingpinban/material", Integer.MAX_VALUE, SingleFileRouter.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
