package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.downloader.singlefile.SingleFileRouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * The route table of the PDF viewer library, which is not in the sources: its page /pdf/view?pdfUri= (opened by the
 * web pages' hybridFile.openPdf) is served by the downloader's SingleFileRouter, which downloads a PDF and opens it.
 */
public class VallenixRouter__lib_pdf_viewer implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> cache = new ArrayList<>();
        cache.add(new RouteMeta("/pdf/view", Integer.MAX_VALUE, SingleFileRouter.class, RouteMeta.Type.ACTIVITY));
        return cache;
    }
}
