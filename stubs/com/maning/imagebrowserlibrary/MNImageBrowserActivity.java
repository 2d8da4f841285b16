/*
 * Stand-in for MNImageBrowser's browser page (com.maning.imagebrowserlibrary). Not served by the
 * registry (JitPack only). A full-screen pager of the images MNImageBrowser.show was given, each
 * loaded by the given ImageEngine with the given progress view, with an "n/total" indicator
 * unless hidden; a tap on an image closes the page.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

public class MNImageBrowserActivity extends Activity {

    static ImageBrowserConfig pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageBrowserConfig config = pending;
        if (config == null) {
            finish();
            return;
        }
        if (config.fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        int count = config.imageList.size();
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(config.indicatorHide ? View.GONE : View.VISIBLE);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(MNImageBrowserActivity.this);
                ImageView image = new ImageView(MNImageBrowserActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                View progress = config.progressViewLayoutId != 0
                        ? LayoutInflater.from(MNImageBrowserActivity.this).inflate(config.progressViewLayoutId, page, false)
                        : new ProgressBar(MNImageBrowserActivity.this);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                config.imageEngine.loadImage(MNImageBrowserActivity.this, config.imageList.get(position), image, progress);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + count);
            }
        });
        int start = Math.max(0, Math.min(config.position, count - 1));
        pager.setCurrentItem(start);
        indicator.setText((start + 1) + "/" + count);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
