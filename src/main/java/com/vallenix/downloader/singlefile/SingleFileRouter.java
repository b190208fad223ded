/*
 * Opens a PDF without a visible layout, then finishes. If a material id arrived, a download URL is
 * fetched from the repository first; otherwise the url parameter is used directly. http(s) links
 * are downloaded into the external cache, with a name derived from an MD5 of the URL, and reused
 * later. Other paths are opened directly.
 */
package com.vallenix.downloader.singlefile;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okio.ByteString;

import unnamed.MaterialRepository;
import unnamed.FileDownloader;
import unnamed.Browser2;

/**
 * 接收
 *
 * /jingpinban/material?userStudyMaterialId=...
 *
 * and
 *
 * /viewpdf?url=... <br/>
 * 分别拦截不同key的参数，进行透明打开
 */
@Route({"/viewpdf", "/jingpinban/material"})
public class SingleFileRouter extends BaseActivity {

    // Annotated to accept the parameter either as "url" or under the alternate key "pdfUri".
    @RequestParam(alternate = "pdfUri")
    private String url;
    @RequestParam
    private String userStudyMaterialId;

    @Override
    public int getLayoutId() {
        // Zero means no content view; the activity only coordinates loading and finishes itself.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty material id takes precedence, and url is then ignored.
        if (ObjectUtils.isNotEmpty(userStudyMaterialId)) {
            MaterialRepository.getApi().fetchDownloadUrl(userStudyMaterialId)
                              .subscribe(new ApiObserverNew<BaseRsp<String>>() {
                                  @Override
                                  public void handleError(Throwable e) {
                                      super.handleError(e);
                                      ToastUtils.showShort("获取 URL 下载地址失败。");
                                      SingleFileRouter.this.finish();
                                  }

                                  @Override
                                  public void onData(BaseRsp<String> data) {
                                      // The fetched string goes through the same checks, so an
                                      // empty result ends in the invalid-path toast.
                                      SingleFileRouter.startLoad(SingleFileRouter.this, data.getData());
                                  }
                              });
        } else {
            loadPdf(url);
        }

    }

    public static void startLoad(SingleFileRouter router, String url) {
        router.loadPdf(url);
    }

    public final void loadPdf(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("PDF路径无效");
            finish();
        } else if (url.startsWith("http")) {
            // Shown even when the cached copy is found, just before the activity finishes.
            dialogManager.showLoading(this, "正在下载 PDF");
            // The same URL always maps to the same name, "view_pdf_" plus 32 hex digits plus
            // ".pdf", so a repeat request opens the cached file.
            File finalFile = new File(getExternalCacheDir(),
                    "view_pdf_" + ByteString.encodeUtf8(url).md5().hex() + ".pdf");
            if (FileUtils.isFileExists(finalFile)) {
                Browser2.openFile(this, finalFile.getAbsolutePath());
                finish();
            } else {
                // Downloading to a ".tmp" sibling means a partial download never matches the name
                // checked above; only a finished download is moved into place.
                File tmpFile = new File(finalFile.getParent(), finalFile.getName() + ".tmp");
                FileDownloader.download(url, tmpFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(progress -> onDownloadProgress(progress),
                                throwable -> onDownloadError(throwable),
                                () -> onDownloadSuccess(tmpFile, finalFile));
            }
        } else {
            Browser2.openFile(this, url);
            finish();
        }
    }

    // Updates the dialog text; for example, a value of 40 shows "正在下载 PDF 40%".
    private void onDownloadProgress(Integer progress) throws Exception {
        dialogManager.showLoading(this, "正在下载 PDF " + progress + "%");
    }

    // Nothing is opened, and the activity closes after the toast.
    private void onDownloadError(Throwable throwable) throws Exception {
        ToastUtils.showShort("下载失败");
        finish();
    }

    private void onDownloadSuccess(File tmopFile, File finalFile) throws Exception {
        // The move must finish before opening, because the reader is given the final path, not the
        // temporary one.
        FileUtils.move(tmopFile, finalFile);
        Browser2.openFile(this, finalFile.getAbsolutePath());
        finish();
    }
}
