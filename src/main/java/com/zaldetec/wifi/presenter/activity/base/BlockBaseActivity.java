/*
 * Base activity for data-bound screens. onCreate locks the screen to portrait and inflates the
 * subclass layout into a binding. It then calls the subclass hooks in a fixed order: toolbar
 * setup, initViews, initData, initListeners, so each hook can rely on the binding and on the work
 * of the hooks before it. It also reports resume and pause to Umeng analytics and treats the
 * toolbar home button as back. It owns a lazily built loading dialog that is dismissed on a
 * back-key press and in onDestroy.
 */
package com.zaldetec.wifi.presenter.activity.base;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;
import com.wifi.material.LoadingDialog;

public abstract class BlockBaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Set in onCreate from getLayoutId; it stays null when the layout id is -1, and then no init
     * hook runs at all.
     */
    protected T binding;

    protected LoadingDialog loadingDialog = null;

    /**
     * Only the key-down of back dismisses the dialog, so one press acts once; returning false lets
     * the dialog's own back handling run as well.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                hideLoading();
            }
            return false;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        // -1 means the subclass supplies no layout, so the whole setup sequence is skipped.
        if (layoutId != -1) {
            setContentView(layoutId);
            binding = DataBindingUtil.setContentView(this, layoutId);
            setupToolbar();
            // initViews runs before initData, so values a subclass reads in initViews are ready
            // for initData.
            initViews();
            initData(savedInstanceState);
            initListeners();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityNavigator.restoreNavigation(this, true);
    }

    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (null != toolbar) {
            String titleText = getTitleText();
            // A null or empty title falls back to the app name.
            if (!TextUtils.isEmpty(titleText)) {
                toolbar.setTitle(titleText);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled as
        // back; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so toolbar menu clicks are reported as unhandled unless a subclass
        // overrides this.
        return false;
    }

    protected abstract Toolbar getToolbar();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract String getTitleText();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    public void showLoading() {
        // One dialog is built and then reused by repeated showLoading calls until hideLoading
        // clears the field.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnKeyListener(keyListener);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // After a dismiss the field is cleared, so the next showLoading builds a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog still showing before the activity is torn down.
        hideLoading();
        super.onDestroy();
    }

}
