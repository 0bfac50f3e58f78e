/*
 * initViews reads the MAC and name extras, and initData shows the first spinner and posts a
 * runnable that moves on one step every STEP_DELAY ms. Each run of nextStep reads step and
 * increments it, finishes the current spinner and shows the next. The router call is made on the
 * second run, and a failed block shows a toast and closes the screen. The fourth run shows the
 * success page and posts nothing more; onDestroy drops any run still pending.
 */
package com.zaldetec.wifi.presenter.activity.block;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityQuickBlockBinding;
import com.zaldetec.wifi.common.util.LikeUsHelper;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.facebook.share.widget.LikeView;
import com.wifi.routersdk.RouterManager;

/**
 * One-tap blocking of the device whose MAC is the "mac" extra: steps password, blocking and
 * removed, each a spinner then its finish mark, while the router blocks the MAC; then the success
 * page. A blocked MAC is recorded so the main screen drops the device on resume.
 */
public class QuickBlockActivity extends BlockBaseActivity<ActivityQuickBlockBinding> implements View.OnClickListener {
    /**
     * These extra keys are the ones ActivityNavigator.openOneTap fills.
     */
    public static final String EXTRA_MAC = "mac";
    public static final String EXTRA_NAME = "name";
    /** How long each step's spinner turns, in ms. */
    static final long STEP_DELAY = 800;

    private final Handler handler = new Handler();
    private String mac;
    private String name;
    /**
     * Which run of nextStep comes next: 0 password, 1 blocking, 2 removed, 3 or more the success
     * page.
     */
    private int step;

    private final Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            // Post-increment means the case uses the old value. With step at 0, the first run
            // finishes the password step and leaves step at 1.
            switch (step++) {
                case 0:
                    finishStep(binding.passwordProgress, binding.passwordFinishIcon);
                    binding.blockingProgress.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // The MAC is recorded only after the router reports success. On failure
                    // nothing is stored and no further step is posted.
                    if (!RouterManager.getInstance().blockDevice(mac)) {
                        Toast.makeText(QuickBlockActivity.this, R.string.quick_block_failed, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    BlockApplication.getInstance().addBlockedMac(mac);
                    // Marks that the block list changed, alongside adding the MAC to the blocked
                    // list.
                    BlockApplication.getInstance().setBlockChanged(true);
                    finishStep(binding.blockingProgress, binding.blockingFinishIcon);
                    binding.removedProgress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    finishStep(binding.removedProgress, binding.removedFinishIcon);
                    break;
                // Returning here skips the repost and ends the chain. Timeline: the spinners end
                // at 800, 1600 and 2400 ms, and the success page appears at 3200 ms.
                default:
                    binding.successPage.setVisibility(View.VISIBLE);
                    return;
            }
            handler.postDelayed(this, STEP_DELAY);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_block;
    }

    @Override
    protected void initViews() {
        mac = getIntent().getStringExtra(EXTRA_MAC);
        name = getIntent().getStringExtra(EXTRA_NAME);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to the MAC when the name extra is empty or missing.
        binding.finishText.setText(getString(R.string.quick_block_finish, TextUtils.isEmpty(name) ? mac : name));
        binding.passwordProgress.setVisibility(View.VISIBLE);
        handler.postDelayed(nextStep, STEP_DELAY);
    }

    @Override
    protected void initListeners() {
        binding.backIcon.setOnClickListener(this);
        binding.likeUsLayout.setOnClickListener(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cases match view ids, so the back icon and the like row must carry these ids in
            // the layout.
            case R.id.iv_arrow_back:
                finish();
                break;
            case R.id.rl_quick_block_like_us:
                // The layout has no like button, so the like flow gets one made for the page.
                LikeView likeView = new LikeView(this);
                likeView.setObjectIdAndType("https://www.facebook.com/sample.page/", LikeView.ObjectType.PAGE);
                LikeUsHelper.likeUs(this, likeView);
                break;
            default:
                break;
        }
    }

    private void finishStep(ProgressBar progress, ImageView finishIcon) {
        progress.setVisibility(View.GONE);
        finishIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending run keeps nextStep from touching views or calling the router after
        // the screen is gone.
        handler.removeCallbacks(nextStep);
        super.onDestroy();
    }
}
