/*
 * Builds the pager once in init: each page is a new ImageView filled by GlideEngine, and tv_index
 * shows the page number counted from 1.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.util.GlideEngine;

/**
 * Full-screen pager over the comma-separated "imgUrls", opened at "index"; a tap closes it.
 */
public class LookBigImageListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_big_image;
    }

    @Override
    protected void init() {
        // A missing "imgUrls" extra makes this throw, because getStringExtra returns null; "a,b,c"
        // gives three pages.
        final String[] urls = getIntent().getStringExtra("imgUrls").split(",");
        ViewPager viewPager = findViewById(R.id.viewpager);
        final TextView tvIndex = findViewById(R.id.tv_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are the ImageViews themselves, so the object from instantiateItem is
                // compared directly with the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                GlideEngine.createGlideEngine().loadImage(mContext, urls[position], imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page once the pager drops it from its offscreen window, so only a few
                // ImageViews exist at a time.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the position, which counts from 0, to text counting from 1: position 2
                // of five URLs shows 3/5.
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
        // Set directly, because moving to the page that is already current, such as index 0, does
        // not call onPageSelected.
        tvIndex.setText((index + 1) + "/" + urls.length);
    }
}
