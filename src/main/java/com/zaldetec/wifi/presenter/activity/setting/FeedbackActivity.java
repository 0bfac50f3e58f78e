/*
 * Collects a feedback message and an optional type, then sends both by email along with device
 * details. initData inflates the send button and adds it to the toolbar, and initListeners
 * attaches its click handler, so initData has to run first. Two tap handlers work as a radio pair
 * that can also be cleared, and they store the choice in feedbackType. sendFeedback runs on a pool
 * thread; any message that fails on the way is appended to a preference string, which
 * loadSavedFeedback splits back into entries on the next send.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.FeedbackBinding;
import com.zaldetec.wifi.common.json.JsonSerializer;
import com.zaldetec.wifi.data.BaseResponseData;
import com.zaldetec.wifi.data.FeedbackEntity;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.wifi.utils.DeviceInfoUtil;
import com.wifi.utils.EmailSender;
import com.wifi.utils.JsonUtil;
import com.wifi.utils.PreferenceStore;
import com.wifi.utils.ResponseChecker;
import com.wifi.utils.SystemUtil;
import com.wifi.utils.ThreadPool;
import com.wifi.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FeedbackActivity extends BlockBaseActivity<FeedbackBinding> {

    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_SUGGESTION = 2;

    /**
     * 0 means no type is chosen; the taps set it to TYPE_QUESTION or TYPE_SUGGESTION, and a second
     * tap can reset it to 0.
     */
    int feedbackType = 0;
    private TextView sendButton;
    /**
     * The parity of each count decides the next tap on that item. An even count selects the item
     * and an odd count clears it. Selecting an item resets the other item's count, as that item
     * is then cleared.
     */
    int questionToggleCount;
    int suggestionToggleCount;

    private String failReason = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null when the intent carries no such extra.
        failReason = getIntent().getStringExtra("KEY_ROUTER_MANAGER_FAIL");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View upBtn = setupToolbar();
        if (upBtn != null) {
            // Gravity.RIGHT places the send button at the right end of the toolbar.
            binding.toolbarLayout.toolbar.addView(upBtn, new Toolbar.LayoutParams(Gravity.RIGHT));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.feedback);
    }

    protected View setupToolbar() {
        // Inflated without a parent; the layout's root view must be a TextView, or the cast
        // throws.
        sendButton = (TextView) getLayoutInflater().inflate(R.layout.top_action_bar, null);
        return sendButton;
    }

    @Override
    protected void initListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blank input only shows a toast: nothing is sent and the selected type stays as
                // it is.
                if (TextUtils.isEmpty(binding.feedbackInput.getText().toString())) {
                    ThreadUtils.showToast(R.string.feedbackMessage);
                    return;
                }else {
                    // feedbackType can still be 0 here, because choosing a type is optional.
                    sendFeedback(binding.feedbackInput.getText().toString(), feedbackType);
                }
            }
        });

        binding.typeLayout.questionItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Trace: a first tap on question selects it (count 0 to 1). A tap on suggestion
                // then selects suggestion and resets this count to 0, so the next question tap
                // selects question again instead of clearing it.
                if (questionToggleCount % 2 == 0) {
                    binding.typeLayout.questionRadio.setImageResource(R.drawable.radio_selected);
                    binding.typeLayout.suggestionRadio.setImageResource(R.drawable.radio_normal);
                    feedbackType = TYPE_QUESTION;
                    suggestionToggleCount = 0;
                } else {
                    binding.typeLayout.questionRadio.setImageResource(R.drawable.radio_normal);
                    feedbackType = 0;
                }
                questionToggleCount++;
            }
        });

        binding.typeLayout.suggestionItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (suggestionToggleCount % 2 == 0) {
                    binding.typeLayout.suggestionRadio.setImageResource(R.drawable.radio_selected);
                    binding.typeLayout.questionRadio.setImageResource(R.drawable.radio_normal);
                    feedbackType = TYPE_SUGGESTION;
                    questionToggleCount = 0;
                } else {
                    feedbackType = 0;
                    binding.typeLayout.suggestionRadio.setImageResource(R.drawable.radio_normal);
                }
                suggestionToggleCount++;
            }
        });

    }

    private void sendFeedback(final String message, final int type) {
        // Gathering device info and sending both run on a pool thread, so the click handler
        // returns at once.
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    String emails[] = { "feedback@support.example" };
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // Only TYPE_QUESTION is labeled question; both TYPE_SUGGESTION and 0 produce
                    // "Type:suggestion".
                    String prefix = "Type:" + (TYPE_QUESTION == type ? "question" : "suggestion") + "\nMessage:";

                    FeedbackEntity entity = new FeedbackEntity();
                    entity.setMessage(message);
                    entity.setType(type);
                    entity.setVersionCode(DeviceInfoUtil.getVersionCode());
                    entity.setVersionName(DeviceInfoUtil.getVersionName());
                    entity.setPackageName(DeviceInfoUtil.getPackageName());
                    entity.setPhoneModel(Build.MODEL);
                    entity.setProduct(Build.BRAND);
                    entity.setBoard(Build.BOARD);
                    entity.setAndroidVersion(Build.VERSION.RELEASE);
                    entity.setTimeZone(TimeZone.getDefault().getDisplayName());
                    entity.setCountry(Locale.getDefault().getCountry());
                    entity.setResolution(SystemUtil.getResolution(FeedbackActivity.this));
                    entity.setDensity(metrics.density);
                    entity.setRomId(Build.ID);
                    entity.setRomManufacturer(Build.MANUFACTURER);
                    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                    ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memory);
                    entity.setTotalMemory(memory.totalMem);
                    entity.setFreeMemory(memory.availMem);


                    // Builds the email body as Key:value lines. The message follows "Message:"
                    // directly, so a multi-line message spans several lines before the RomId line.
                    String content = prefix + message + "\nRomId:" + entity.getRomId() + "\nRomManufacturer:" + entity.getRomManufacturer() + "\nPhoneModel:" + entity.getPhoneModel()
                            + "\nProduct:" + entity.getProduct() + "\nBoard:" + entity.getBoard() + "\nAndroidVersion:" + entity.getAndroidVersion()
                            + "\nPackageName:" + entity.getPackageName() + "\nVersionName:" + entity.getVersionName()
                            + "\nVersionCode:" + entity.getVersionCode() + "\nTimeZone:" + entity.getTimeZone()
                            + "\nCountry:" + entity.getCountry()
                            + "\nTotalMemory:" + entity.getTotalMemory()
                            + "\nFreeMemory:" + entity.getFreeMemory()
                            + "\nResolution:" + entity.getResolution()
                            + "\nDensity:" + entity.getDensity();
                    // Hands the body to EmailSender with the fixed subject Feedback. Any exception
                    // from here on skips the remaining steps and lands in the catch block, which
                    // saves the message.
                    EmailSender.send(FeedbackActivity.this, emails, "Feedback", content);

                    // The saved backlog holds only message texts, so earlier entries carry no type
                    // or device fields.
                    List<FeedbackEntity> feedbacks = loadSavedFeedback();
                    feedbacks.add(entity);

                    String fileString = JsonSerializer.serialize(feedbacks);
                    BaseResponseData responseData = JsonUtil.fromJson(fileString, BaseResponseData.class);
                    // The stored backlog is cleared only when the parsed result has a non-empty
                    // code that ResponseChecker accepts; otherwise the method returns with the
                    // backlog unchanged.
                    if (responseData == null || TextUtils.isEmpty(responseData.getCode()) || !ResponseChecker.isSuccess(responseData.getCode())) {
                        return;
                    }
                    PreferenceStore.getInstance().putString("feedback", "");
                } catch (Exception ignored) {
                    // Keep the unsent message, separated by the record separator character
                    String saved = PreferenceStore.getInstance().getString("feedback", "");
                    // Example: saved "a" and a failed "b" give "a", the separator, then "b". With
                    // nothing saved yet, "b" is stored alone, so the string never starts with a
                    // separator.
                    if (!TextUtils.isEmpty(saved)) {
                        saved += '\u001e';
                        saved += message;
                        PreferenceStore.getInstance().putString("feedback", saved);
                    } else {
                        PreferenceStore.getInstance().putString("feedback", message);
                    }
                }
            }
        });

    }

    /**
     * Turns the stored backlog back into entries that hold only a message. An empty string gives
     * an empty list, and "a", separator, "b" gives two entries. String.split drops trailing empty
     * pieces, so a string ending in the separator adds no blank entry.
     */
    private List<FeedbackEntity> loadSavedFeedback() {
        List<FeedbackEntity> feedbacks;
        String saved = PreferenceStore.getInstance().getString("feedback", "");
        if (TextUtils.isEmpty(saved)) {
            feedbacks = new ArrayList<>();
        } else {
            String[] arr = saved.split("\u001e");
            feedbacks = new ArrayList<>();
            for (String message : arr) {
                FeedbackEntity feedback = new FeedbackEntity();
                feedback.setMessage(message);
                feedbacks.add(feedback);
            }
        }
        return feedbacks;
    }
}
