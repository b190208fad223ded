/*
 * Bridge exposed to page scripts under the name "hybridFile". It routes a PDF link to the in-app
 * route "/pdf/view" and hands file downloads to the system DownloadManager, saving them in the
 * public Downloads directory. A file is not fetched again if one with the same guessed name
 * already exists there.
 */
package com.vallenix.android.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.webview.JsMethodManager.JsMethodBase;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;
import unnamed.RouteRequest;
import unnamed.Router;

public class HybridFileMethods extends JsMethodBase {

    public HybridFileMethods(WebView webView) {
        super(webView);
    }

    @Override
    public String getInterfaceName() {
        return "hybridFile";
    }

    /**
     * 打开PDF
     * @param url PDF的链接
     */
    @JavascriptInterface
    public void openPdf(String url) {
        // The link is passed under the key "pdfUri", the same alternate key that
        // SingleFileRouter's url field accepts.
        Router.getInstance().route(
                webView.getContext(),
                new RouteRequest.RouteRequestBuilder()
                        .url("/pdf/view")
                        .addParam("pdfUri", url).build());
    }

    /**
     * 下载
     * @param url 下载链接
     */
    @JavascriptInterface
    public void download(final String url, final String userAgent) {
        File downloadFile = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // URLUtil picks the name from its arguments. The same name is used as the notification
        // title and as the file name in Downloads.
        String fileName = URLUtil.guessFileName(url, userAgent, null);
        File destination = new File(downloadFile, String.format("%s", fileName));

        // The check goes by name only. For example, two different URLs that both give "report.pdf"
        // count as one file, and the second is not downloaded.
        if (FileUtils.isFileExists(destination)) {
            ToastUtils.showShort("文件已下载到本地。");
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE) // 下载进行时显示通知
                .setVisibleInDownloadsUi(true) // 设置下载文件是否显示
                .setDestinationUri(Uri.fromFile(destination));

        // 获取DownloadManager服务
        DownloadManager downloadManager = (DownloadManager) webView.getContext().getSystemService(
                Context.DOWNLOAD_SERVICE);

        // 添加一个下载任务
        downloadManager.enqueue(request);
        // The toast reports only that the job was queued; completion or failure is left to the
        // system notification.
        ToastUtils.showShort("正在下载");
    }
}
