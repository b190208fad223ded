/*
 * Lists two web activities at default priority and four login entries at priority 1. Three of the
 * login entries use the ROUTING type, which RouteMeta.Type ties to IRouting, and QuickLoginRouter
 * serves both /login and /login/router.
 */
package com.vallenix.android.router.route;

import com.fenronia.android.gongwen.module.account.account.DestroyAccountWebActivity;
import com.fenronia.android.gongwen.module.account.login.QuickLoginRouter;
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity;
import com.fenronia.android.gongwen.module.account.privacy.RevokePrivacyWebActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.AfterPrivacyLoginRouter;
import unnamed.RouteProvider;

public class VallenixRouter_gongwenmoduleaccount implements RouteProvider {
    @Override
    public List<RouteMeta> routeList(){
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/account/destroyAccount", Integer.MAX_VALUE, DestroyAccountWebActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/login/afterPrivacy", 1, AfterPrivacyLoginRouter.class, RouteMeta.Type.ROUTING));
        cache.add(new RouteMeta("/login/router", 1, QuickLoginRouter.class, RouteMeta.Type.ROUTING));
        // Matching is exact for paths without placeholders, so /login and /login/router are both
        // needed to reach QuickLoginRouter; neither matches the other.
        cache.add(new RouteMeta("/login", 1, QuickLoginRouter.class, RouteMeta.Type.ROUTING));
        cache.add(new RouteMeta("/login/verification", 1, VerificationLoginActivity.class, RouteMeta.Type.ACTIVITY));
        cache.add(new RouteMeta("/account/revokePrivacy", Integer.MAX_VALUE, RevokePrivacyWebActivity.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
