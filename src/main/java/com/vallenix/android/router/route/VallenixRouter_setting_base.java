/*
 * Registers three settings activities at default priority: recommendation switch, welcome audio
 * and permission management. Their prefixes differ, /settings for the first and /setting for the
 * others. With no placeholders each path must match exactly, so /setting/recommend/switch would
 * not reach RecommendSwitchActivity.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_setting_base implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/settings/recommend/switch", Integer.MAX_VALUE, RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/setting/welcomeAudio", Integer.MAX_VALUE, WelcomeAudioSettingActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/setting/permission", Integer.MAX_VALUE, PermissionManageActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
