package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;

/**
 * 看大图：左右翻页浏览 images（顶部显示“第几张/共几张”）。action 为 "delete" 时（选图页的预览）可删去当前这张，
 * 返回时把余下的图片以 extra Image.class.getName() 交回调用方。
 */
@Route({"/image/view", "/view/image", "/moment/images/view"})
public class ViewImagesActivity extends BaseActivity {
    @RequestParam
    ArrayList<Image> images;
    @RequestParam
    String action;

    public ViewPager pager;
    public TextView index;

    @Override
    public int getLayoutId() {
        return R.layout.pick_image_view_images_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (images == null) {
            images = new ArrayList<>();
        }
        pager = findViewById(R.id.view_pager);
        index = findViewById(R.id.index);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        View delete = findViewById(R.id.delete);
        delete.setVisibility(isDeleteAction() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> deleteCurrent());
        pager.setAdapter(new ImagesPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });
        updateIndex();
    }

    public boolean isDeleteAction() {
        return "delete".equals(action);
    }

    public void updateIndex() {
        index.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }

    public void deleteCurrent() {
        if (images.isEmpty()) {
            return;
        }
        images.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        if (images.isEmpty()) {
            onBackPressed();
        } else {
            updateIndex();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDeleteAction()) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(Image.class.getName(), images));
        }
        super.onBackPressed();
    }

    public class ImagesPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container).load(images.get(position).getPath()).into(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
