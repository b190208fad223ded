/*
 * Picks images through the system gallery and returns them as the activity result. Once storage
 * read permission is granted, it launches a multi-select ACTION_PICK, merges the returned URIs
 * into the current selection and caps the list at maxImagesCount. It then either returns at once
 * or shows ImagesGridFragment for review. As the PickerHost it owns the images list that the
 * fragment reads and edits, and each change renumbers every image's 1-based index.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.MimeTypeUtils;
import unnamed.PermissionRequest;
import unnamed.PickerHost;

@Route({
    "/image/pick",
    "/moment/images/pick"
})
public class PickImagesActivity extends BaseActivity implements PickerHost {
    // Both fields come from route request parameters. openPicker turns a missing or non-positive
    // max into 9 and a null list into an empty one.
    @RequestParam
    private int maxImagesCount;
    @RequestParam
    private ArrayList<Image> images;

    // Keeps at most maxImagesCount images by dropping the tail. With max 9, 7 already selected and
    // 4 new picks, only the first 9 of the 11 remain. A non-empty clip result opens the review
    // grid, while a single URI returns at once. Logging runs in both cases, because finish() does
    // not end this method. Without data, the activity finishes without calling setResult.
    private void onPickResult(ActivityResult result) {
        if (result.getData() != null) {
            ArrayList<Image> list = collectResults(result.getData());
            if (list.size() > maxImagesCount) {
                replaceSelection(list.subList(0, maxImagesCount));
            } else {
                replaceSelection(list);
            }

            if (result.getData().getClipData() != null
                && result.getData().getClipData().getItemCount() > 0
                && list.size() > 0) {
                showSelectedAlbum(list);
            } else {
                finishWithResult();
            }

            logResult(result.getData(), list);
        } else {
            finish();
        }
    }

    private void onPermissionResult(boolean success) {
        if (success) {
            openPicker();
        } else {
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
            finish();
        }
    }

    // Applies the defaults before any result can read maxImagesCount or images, then hands the
    // pick intent to the helper with onPickResult as the callback.
    public final void openPicker() {
        if (maxImagesCount <= 0) {
            maxImagesCount = 9;
        }
        if (images == null) {
            images = new ArrayList<>();
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        self().getHelper().launch(intent, this::onPickResult);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    // indexOf uses Image.equals, so this returns the selected instance with the same path, which
    // holds the current index, rather than the caller's copy.
    @Override
    public Image findImage(Image image) {
        int index = images.indexOf(image);
        if (index < 0) {
            return null;
        }

        return images.get(index);
    }

    @Override
    public boolean isFull() {
        return images.size() >= maxImagesCount;
    }

    // Removes an already selected image, or appends a new one only while not full, then renumbers
    // from 1. For example, removing b from [a,b,c] leaves a=1 and c=2.
    @Override
    public void toggleImage(Image image) {
        if (images.contains(image)) {
            images.remove(image);
        } else {
            if (!isFull()) {
                images.add(image);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public List<Image> getSelectedImages() {
        return images;
    }

    // A non-empty list is copied into a new ArrayList, so later edits to the caller's list don't
    // reach the selection. A null or empty list clears the current one in place.
    @Override
    public void replaceSelection(List<Image> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            images = new ArrayList<>(list);
        } else {
            images.clear();
        }

        for (int i = 0; i < images.size(); i++) {
            images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionRequest
            .with(this)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(this::onPermissionResult);
    }

    // Adds one picked URI to the given list as an Image with only its path set. URIs that resolve
    // to no file are logged and skipped with a toast, video MIME types are skipped with a toast,
    // and paths already selected are not added again.
    public final void addUriToList(List<Image> images, Uri uri) {
        // duplicates are checked against the current selection only
        List<String> paths = new ArrayList<>();
        for (Image image : this.images) {
            paths.add(image.getPath());
        }
        File file = UriUtils.uri2File(uri);
        if (file == null) {
            AppLogger.logger.error(
                ExternalMarker.create(
                    "PickImagesActivity",
                    "uri", uri != null ? uri.toString() : "null"
                ), "addNewImage null file.");
            ToastUtils.showShort("读取文件失败，请检查文件权限");
            return;
        }
        String mimeType = MimeTypeUtils.getMimeType(file);
        if (mimeType.startsWith("video")) {
            ToastUtils.showShort("已过滤选择的视频,只支持图片格式");
            return;
        }
        String path = file.getAbsolutePath();
        if (!paths.contains(path)) {
            Image image = new Image();
            image.setPath(path);
            images.add(image);
        }
    }

    // Returns the current selection with RESULT_OK under the Image class name as key, then closes.
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(Image.class.getName(), images);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Starts from a copy of the current selection so that new picks are appended after it. Clip
    // items take precedence over the single data URI. For example, 2 selected plus 3 new distinct
    // clip URIs gives 5 entries.
    @NonNull
    public final ArrayList<Image> collectResults(Intent intent) {
        ArrayList<Image> images = new ArrayList<>();
        if (this.images != null) {
            images.addAll(this.images);
        }
        if (intent.getClipData() != null
            && intent.getClipData().getItemCount() > 0) {
            for (int i = 0, size = intent.getClipData().getItemCount(); i < size; i++) {
                addUriToList(images, intent.getClipData().getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            addUriToList(images, intent.getData());
        }
        return images;
    }

    // Wraps a copy of the list in a named Album and adds ImagesGridFragment over the content view.
    // The fragment reads the album back by the Album class name.
    public final void showSelectedAlbum(List<Image> images) {
        Album album = new Album();
        album.setName("已选照片");

        List<Image> list = new ArrayList<>();
        list.addAll(images);
        album.setImages(list);

        Bundle bundle = new Bundle();
        bundle.putSerializable(Album.class.getName(), album);

        Fragment fragment = new ImagesGridFragment();
        fragment.setArguments(bundle);
        self()
            .getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.activity_in, R.anim.activity_out, R.anim.activity_in, R.anim.activity_out)
            .add(android.R.id.content, fragment, ImagesGridFragment.class.getName())
            .commit();
    }

    // Logs the raw data URI, each clip URI and the parsed images, and trims each list's trailing
    // comma. Two clip items give [index=0, data=u0],[index=1, data=u1]. Clip indexes are 0-based,
    // while image indexes are 1-based.
    public final void logResult(Intent intent, List<Image> list) {
        String intentData = intent.getData() != null ? intent.getData().toString() : "null";
        StringBuilder clip = new StringBuilder();
        if (intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            for (int i = 0, size = clipData.getItemCount(); i < size; i++) {
                clip.append("[")
                    .append("index=")
                    .append(i)
                    .append(',')
                    .append(" data=")
                    .append(clipData.getItemAt(i).getUri())
                    .append("],");
            }

            if (clip.length() > 0) {
                clip.deleteCharAt(clip.length() - 1);
            }
        }

        StringBuilder resultBuilder = new StringBuilder();
        if (list != null) {
            for (Image image : list) {
                resultBuilder.append("[")
                    .append("index=").append(image.getIndex())
                    .append(", path=").append(image.getPath())
                    .append("]")
                    .append(",");
            }
            if (resultBuilder.length() > 0) {
                resultBuilder.deleteCharAt(resultBuilder.length() - 1);
            }
        }
        AppLogger.logger.info(
            ExternalMarker.create(
                "PickImagesActivity",
                "intent_data", intentData,
                "intent_clip_data", clip.toString(),
                "parse_result", resultBuilder.toString()
            ),
            "select image result");
    }

}
