/*
 * Builds one combined route list by loading a fixed series of provider classes by name and
 * appending whatever each returns. Each routeList call repeats all the class loading and returns a
 * new mutable list; nothing is cached. Entries keep the order of the calls below and, within a
 * provider, that provider's own order. Duplicates across providers are kept, and priority plays no
 * part in ordering here.
 */
package com.vallenix.android.router.route;

import android.util.Log;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.RouteProvider;

public class RouterHub implements RouteProvider {
    /**
     * Loads the named class, creates it through its public no-argument constructor, casts it to
     * RouteProvider and asks it for its routes.
     */
    private List<RouteMeta> parseRouteList(String className) {
        try {
            Class clazz = Class.forName(className);
            RouteProvider vallenixRouteList = (RouteProvider) clazz.newInstance();
            return vallenixRouteList.routeList();
        } catch (Exception e) {
            Log.d("Router", className + " not found");
            return Collections.emptyList();
        }
    }
    
    @Override
    public List<RouteMeta> routeList() {
        // Collects into a fresh ArrayList because a provider's result may be the immutable empty
        // list, which cannot be appended to.
        List<RouteMeta> routeList = new ArrayList<>();
// Each name is loaded independently in this fixed sequence. A name whose class fails to load
// simply adds nothing, so adding a module only needs its line here, and moving a line changes
// where its entries sit in the result.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_util"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_lib"));
// Names with one and two underscores, such as VallenixRouter_gongwenmodulepay and
// VallenixRouter__module_gongwenset_gongwenmodulepay, are separate classes; both are requested,
// and any route that both return appears twice.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_gongwenmodulepay"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_uigraphics"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_ui"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_logcatcher"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pdf_viewer"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_gongwenset_gongwenmodulepay"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pdf_common"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ui"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_uimath"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_gongwenset_gongwenmodulehome"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_bugly"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_upgrade"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_uigraphics"));
// VallenixRouter_app and VallenixRouter__app are distinct names; the latter, further down,
// contributes the /welcome route.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_app"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_usergrowth"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_upgrade"));
// Contributes three settings activities.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting_base"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_module"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_paging"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly_free"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_push"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_uimath"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_gongwenset_gongwenbusinesscommon"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_util"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_rxpermission"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_testutil"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_gongwenset_gongwenmoduleaccount"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_service"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_paging"));
// Returns a single /welcome entry for WelcomeActivity.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__app"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_logcatcher"));
// Maps /viewpdf and /jingpinban/material to SingleFileRouter.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_downloader"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_viewer"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_common"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_downloader"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting_setting_base"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_tools"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_network"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_network"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pdf"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_testutil"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_common"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_gongwenset"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_ubb"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_unicommon"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_push"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_free"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_fenbiui"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_rxpermission"));
// Contributes six entries, two of which route to QuickLoginRouter under /login and /login/router.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_gongwenmoduleaccount"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_unicommon"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pickimage"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_gongwenset"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_business"));
// Contributes five image paths, mapping two to PickImagesActivity and three to ViewImagesActivity.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pickimage"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__tools"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pdf"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_gongwenbusinesscommon"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ubb"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_service"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_usergrowth"));
// Contributes the /home route for HomeActivity.
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_gongwenmodulehome"));
routeList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_fenbiui"));

        // Adding to or removing from this list affects no provider and no later call, since each
        // call builds a new one.
        return routeList;
    }
}
