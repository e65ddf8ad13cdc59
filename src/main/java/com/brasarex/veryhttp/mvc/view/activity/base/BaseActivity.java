/*
 * Runs four abstract hooks from onCreate in a fixed order: view, action bar, listeners, then data.
 */
package com.brasarex.veryhttp.mvc.view.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initActionBar();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView returns nothing, so subclasses must call setContentView there before the later
        // hooks look up views.
        initView();
        initActionBar();
        initListener();
        initData();
    }
}
