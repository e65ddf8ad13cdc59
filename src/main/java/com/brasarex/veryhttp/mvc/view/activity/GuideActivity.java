/*
 * Shows the first-run guide as a ViewPager of three stretched images and shows a start button on
 * the last page. Pressing the button records in preferences that the guide was seen, opens
 * SplashActivity and closes this screen, so Back does not return to the guide.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.controller.adpter.GuidePagerAdpter;
import com.brasarex.veryhttp.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次打开时的引导页
 */
public class GuideActivity extends AppCompatActivity {
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        List<View> views = new ArrayList<>();
        for (int page : PAGES) {
            ImageView imageView = new ImageView(this);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(page);
            views.add(imageView);
        }
        ViewPager pager = findViewById(R.id.vp_guide);
        pager.setAdapter(new GuidePagerAdpter(views));
        final Button start = findViewById(R.id.btn_guide_start);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button. The listener fires only when
                // the page changes, so before any swipe the button's state comes from the layout.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(v -> {
            PrefUtils.put(BaseApp.context, "isfirstguide", false);
            //引导结束，再走一遍启动页
            startActivity(new Intent(GuideActivity.this, SplashActivity.class));
            finish();
        });
    }
}
