/*
 * Shows the update notes, one line of text for each entry of the common_string array. It also
 * offers an area that likes a fixed Facebook page and closes the screen. The class extends the
 * plain Activity, not BlockBaseActivity, so onCreate sets up every view itself. When the array is
 * empty, the activity finishes right away.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.common.util.LikeUsHelper;
import com.zaldetec.wifi.manager.EventTracker;
import com.facebook.share.widget.LikeView;
import com.wifi.utils.DensityUtil;

public class VersionContentActivity extends Activity{
    private LinearLayout contentLayout;
    private LinearLayout shareLayout;
    private LikeView likeView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_content);
        EventTracker.getInstance().logEvent("version_update_show");
        contentLayout = findViewById(R.id.ll_version_update_content);
        shareLayout = findViewById(R.id.ll_version_share);
        likeView = findViewById(R.id.version_update_likeview);
        likeView.setObjectIdAndType("https://www.facebook.com/sample.page/",LikeView.ObjectType.PAGE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//此处一定要是LinearLayout.LayoutParams类型

        String[] contents = getResources().getStringArray(R.array.common_string);

        // Logs the first entry, or null for an empty array.
        Log.d("updates",""+(contents.length > 0 ? contents[0] : null));

        if (contents != null && contents.length>0) {
            for (int i=0; i<contents.length;i++) {

                TextView lineText = new TextView(this);
                lineText.setText(contents[i]);
                lineText.setTextColor(ContextCompat.getColor(this, R.color.black));
                // The first line gets 14 dp of space above it, and later lines get 10 dp.
                if (i == 0) {
                    params.setMargins(0, DensityUtil.dpToPx(this, 14), 0, 0);
                }else{
                    params.setMargins(0, DensityUtil.dpToPx(this, 10), 0, 0);
                }
                // params is reused and changed on each pass, so each TextView gets its own copy;
                // sharing the one object would leave every line with the last margins set.
                lineText.setLayoutParams(new LinearLayout.LayoutParams(params));
                contentLayout.addView(lineText);
            }
        }else{
            //如果content是空，直接退出
            finish();
        }

        // The listener is attached even when finish() was called above, because finish only
        // schedules the close.
        setupShareClick();

    }

    private void setupShareClick(){
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logEvent("like_us_version_update");
                LikeUsHelper.likeUs(VersionContentActivity.this,likeView);
                finish();
            }
        });
    }
}
