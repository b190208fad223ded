/*
 * Maps five fixed paths to two image activities: /image/pick and /moment/images/pick open
 * PickImagesActivity, while /image/view, /view/image and /moment/images/view open
 * ViewImagesActivity. All use the default priority Integer.MAX_VALUE. None has placeholders, so
 * each URL must equal one of these paths exactly.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_pickimage implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/image/pick", Integer.MAX_VALUE, PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/moment/images/pick", Integer.MAX_VALUE, PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/image/view", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/view/image", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/moment/images/view", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
