/*
 * Supplies two activity routes, /order/list to OrderListActivity and /vip/home to VipSaleActivity,
 * both at the default priority Integer.MAX_VALUE. Neither path has placeholders, so each matches
 * only its exact text.
 */
package com.vallenix.android.router.route;

import com.fenronia.android.gongwen.module.pay.order.list.OrderListActivity;
import com.fenronia.android.gongwen.module.pay.vip.VipSaleActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter__module_gongwenset_gongwenmodulepay implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/order/list", Integer.MAX_VALUE, OrderListActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/vip/home", Integer.MAX_VALUE, VipSaleActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
