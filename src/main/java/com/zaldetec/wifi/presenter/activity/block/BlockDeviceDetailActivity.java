/*
 * Shows details for one discovered network host passed in the intent: vendor, IP, MAC, a device
 * type guessed with an icon and label, a user nickname and a known/stranger status. The nickname
 * and the known status are kept in PreferenceStore keyed by the host's MAC address, so they
 * persist beyond this screen. A read-only flag disables or hides the status, rename and route
 * controls. The route control offers a choice of router tools when a router is connected. On
 * leaving, result code 6 or 7 with the MAC tells the caller which stored value changed so it can
 * refresh that host.
 */
package com.zaldetec.wifi.presenter.activity.block;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.zaldetec.wifi.common.util.AnalyticsHelper;
import com.zaldetec.wifi.binding.DeviceDetailBinding;
import com.zaldetec.wifi.manager.AdManager;
import com.zaldetec.wifi.manager.EventTracker;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.zaldetec.wifi.presenter.dialog.RouterChoiceDialog;
import com.wifi.adsdk.consts.WYADModel;
import com.wifi.netdiscovery.consts.OS_TYPE;
import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.netdiscovery.utils.DeviceTypeUtil;
import com.wifi.routersdk.RouterManager;
import com.wifi.routersdk.common.util.DimensionUtil;
import com.wifi.utils.PreferenceStore;
import com.wifi.utils.StringResUtil;

public class BlockDeviceDetailActivity extends BlockBaseActivity<DeviceDetailBinding> implements View.OnClickListener {
    /**
     * Read from the "host_info" extra in initViews; initData leaves the screen when it is null.
     */
    private HostInfo hostInfo;
    /**
     * Set once a non-empty nickname is saved; it is reported as result 7 only when statusChanged
     * is false.
     */
    private boolean nameChanged;
    /**
     * Flipped on every status toggle, so two toggles cancel out and no status result is sent.
     */
    private boolean statusChanged;
    private boolean readOnly; // 不能拉黑白名单及修改名字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initViews() {
        // Read here because the base class calls initViews before initData, which depends on both
        // fields.
        hostInfo = (HostInfo) getIntent().getSerializableExtra("host_info");
        readOnly = getIntent().getBooleanExtra("is_read_only", false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing can be shown without a host; onBackPressed closes the screen, and with both
        // change flags still false no result is set.
        if (null == hostInfo) {
            onBackPressed();
            return;
        }
        // Done before the binding below; bindDeviceType never re-enables these controls.
        if (readOnly) {
            binding.knownButton.setEnabled(false);
            binding.renameButton.setEnabled(false);
            binding.renameButton.setVisibility(View.GONE);
            binding.routeButton.setVisibility(View.GONE);
        }
        binding.vendorText.setText(hostInfo.vendor);
        binding.ipText.setText(hostInfo.ipAddress);
        binding.macText.setText(hostInfo.hardwareAddress);
        // A gray known state is shown first; bindDeviceType replaces it with the stored status
        // when the host has a name.
        binding.knownButton.setText(getString(R.string.known));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
        } else {
            binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
        }
        bindHostInfo(hostInfo);
        // Runs after bindHostInfo so that a saved nickname overrides the generated device name.
        loadNickname();
        // The user's own device and the gateway always show as known, and their status button
        // stops taking clicks.
        if (hostInfo.isMine || hostInfo.isGateWay) {
            binding.knownButton.setText(R.string.known);
            binding.knownButton.setClickable(false);
            binding.routeButton.setVisibility(View.GONE);
        }
        AnalyticsHelper.init(this, null);
        // Caps the name width at 240 dp, converted to pixels for this screen's density.
        binding.deviceName.setMaxWidth(DimensionUtil.dpToPx(this, 240.0F));
    }

    @Override
    protected void initListeners() {
        binding.routeLayout.setOnClickListener(this);
        binding.routeButton.setOnClickListener(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.details);
    }

    private void bindHostInfo(HostInfo hostInfo) {
        String name = hostInfo.hostName;
        // For example, a vendor of "Apple, Inc." gives "Apple" below; a null vendor gives an empty
        // string.
        String vendor = hostInfo.vendor;
        // first word of the vendor, without commas, cut to 15 characters
        String shortVendor = vendor != null ? StringResUtil.truncate(vendor.split(" ")[0].replace(",", ""), 15) : "";
        // Hosts without a hostname keep the defaults from initData: there is no type, icon or
        // status binding, and the rename button gets no click listener.
        if (!TextUtils.isEmpty(name)) {
            bindDeviceType(hostInfo, name, vendor, shortVendor);
        }
    }


    private void loadNickname() {
        // Nicknames are stored under the MAC address; the empty default means no nickname was ever
        // saved.
        String nickname = PreferenceStore.getInstance().getString(BlockApplication.NAME_PREF, hostInfo.hardwareAddress, "");
        if (!TextUtils.isEmpty(nickname)) {
            binding.deviceName.setText(nickname);
        }
    }
    /**
     * Picks the first match in the order Android, MacBook, iPhone, Windows, gateway, then unknown;
     * each type is checked against both the host name and the vendor, so either string can decide
     * it.
     */
    private void bindDeviceType(final HostInfo hostInfo, String hostName, String vendor, String shortVendor) {
        binding.hostNameText.setText(hostName);
        binding.hostNameText.setMaxEms(10);
        binding.hostNameText.setEllipsize(TextUtils.TruncateAt.END);
        if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Android) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Android)) {
            binding.deviceIcon.setImageResource(R.drawable.android);
            binding.deviceTypeText.setText(getString(R.string.device_android));
            // A vendor containing "unknow" in any case gets the plain Android label instead of the
            // vendor in brackets.
            if (StringResUtil.containsAny(shortVendor.toLowerCase(), new String[]{"unknow"})) {
                binding.deviceName.setText(getString(R.string.android_devices));
            } else {
                binding.deviceName.setText(getString(R.string.device_android) + "(" + shortVendor + ")");
            }
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.MacBook) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.MacBook)) {
            binding.deviceIcon.setImageResource(R.drawable.apple_icon);
            binding.deviceTypeText.setText(getString(R.string.device_apple));
            binding.deviceName.setText(getString(R.string.apple_devices) + "(" + shortVendor + ")");
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Iphone) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Iphone)) {
            binding.deviceIcon.setImageResource(R.drawable.iphone);
            binding.deviceTypeText.setText(getString(R.string.device_apple));
            binding.deviceName.setText(getString(R.string.apple_devices) + "(" + shortVendor + ")");
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Windows)
                || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Windows)
                || OS_TYPE.WINDOWS.equals(hostInfo.os)) {
            binding.deviceIcon.setImageResource(R.drawable.windows);
            binding.deviceTypeText.setText(getString(R.string.device_windows));
            binding.deviceName.setText(getString(R.string.device_windows) + "(" + shortVendor + ")");
        } else if (hostInfo.isGateWay) {
            binding.deviceTypeText.setText(getString(R.string.device_unknown));
            binding.deviceIcon.setImageResource(R.drawable.router);
            binding.deviceName.setText(getString(R.string.router_devices) + "(" + shortVendor.trim() + ")");
        } else if (!DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Unknown)
                && !DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Unknown)) {
            binding.deviceTypeText.setText(getString(R.string.device_unknown));
            binding.deviceIcon.setImageResource(R.drawable.unknow_icon);
            binding.deviceName.setText(getString(R.string.unknow_devices) + "(" + shortVendor.trim() + ")");
        } else {
            binding.deviceTypeText.setText(getString(R.string.device_unknown));
            binding.deviceIcon.setImageResource(R.drawable.unknow_icon);
            binding.deviceName.setText(getString(R.string.unknow_devices) + "(" + shortVendor + ")");
        }
        binding.renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog(hostInfo);
            }
        });
        // A stored status of 0 means stranger and any other value means known; the default 0
        // covers hosts that were never toggled.
        int status = PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, BlockDeviceDetailActivity.this.hostInfo.hardwareAddress, 0);
        int statusTextId = R.string.stranger;
        if (status != 0) {
            statusTextId = R.string.known;
        }
        // The user's own device and the gateway override whatever status is stored.
        if (null != this.hostInfo && (this.hostInfo.isMine || this.hostInfo.isGateWay)) {
            statusTextId = R.string.known;
        }
        binding.knownButton.setText(getString(statusTextId));
        // Known uses a gray background and stranger an orange one; SDK 16 and later use
        // setBackground, older versions the deprecated setBackgroundDrawable.
        if (statusTextId == R.string.known) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            } else {
                binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_orange_rectangle));
            } else {
                binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_orange_rectangle));
            }
        }
        if (hostInfo.isMine) {
            binding.knownButton.setText(getString(R.string.known));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            } else {
                binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            }
        }
    }

    private void showRenameDialog(final HostInfo hostInfo) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_edit_layout, null);
        final EditText input = layout
                .findViewById(R.id.et_dialog);
        String name = binding.deviceName.getText().toString().trim();

        // The nickname is capped at 15 characters, and the current name is shown only as a hint,
        // so leaving the field empty keeps the name.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        input.setHint(name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String nickname = input.getText().toString().trim();

                        // Blank or whitespace-only input changes nothing and does not mark the
                        // name as changed.
                        if (!TextUtils.isEmpty(nickname)) {
                            nameChanged = true;
                            // For the user's own device, the localized "mine" string in brackets
                            // is added to both the stored and the shown name, so loadNickname
                            // later reads the marker back as part of the nickname.
                            if(hostInfo.isMine){
                                PreferenceStore.getInstance().putString(BlockApplication.NAME_PREF, BlockDeviceDetailActivity.this.hostInfo.hardwareAddress, nickname+"(" + StringResUtil.getString(R.string.mine) + ")");
                            }else{
                                PreferenceStore.getInstance().putString(BlockApplication.NAME_PREF, BlockDeviceDetailActivity.this.hostInfo.hardwareAddress, nickname);
                            }

                            if(hostInfo.isMine){
                                binding.deviceName.setText(nickname + "(" + StringResUtil.getString(R.string.mine) + ")");
                            }else{
                                binding.deviceName.setText(nickname);
                            }
                        }
                        dialogInterface.cancel();
                        dialogInterface.dismiss();
                    }
                });
        // Button colours are set only after show, because AlertDialog returns its buttons once the
        // dialog has been built.
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.translucent_black));
    }

    /**
     * Toggles the stored status for this MAC between 0 and 1 and restyles the button to match; the
     * stored value, not the label, decides which way it flips.
     */
    public void onKnownOrNotClick(View view) {
        statusChanged = !statusChanged;

        int statusTextId;
        if (PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, hostInfo.hardwareAddress, 0) != 0) {
            PreferenceStore.getInstance().putInt(BlockApplication.KNOWN_PREF, hostInfo.hardwareAddress, 0);
            statusTextId = R.string.stranger;
        } else {
            PreferenceStore.getInstance().putInt(BlockApplication.KNOWN_PREF, hostInfo.hardwareAddress, 1);
            statusTextId = R.string.known;
        }
        binding.knownButton.setText(getString(statusTextId));
        if (statusTextId == R.string.known) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            } else {
                binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_gray_rectangle));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.knownButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_orange_rectangle));
            } else {
                binding.knownButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_orange_rectangle));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 去路由器管家界面
            case R.id.go_to_route:
                // With a connected router the user chooses between the router manager and a
                // one-tap block for this host's MAC and name; otherwise the router manager opens
                // directly.
                if(RouterManager.getInstance().isRouterConnected()) {
                    AnalyticsHelper.trackEvent("quick_block_support");
                    RouterChoiceDialog dialog = new RouterChoiceDialog(this, false);
                    dialog.setOnManagerChosen(new RouterChoiceDialog.OnManagerChosen() {
                        @Override
                        public void onManagerChosen() {
                            ActivityNavigator.openRouterManager(BlockDeviceDetailActivity.this);
                            AnalyticsHelper.trackEvent("choose_router_manager");
                        }
                    });
                    dialog.setOnOneTapChosen(new RouterChoiceDialog.OnOneTapChosen() {
                        @Override
                        public void onOneTapChosen() {
                            AnalyticsHelper.trackEvent("choose_one_tap");
                            ActivityNavigator.openOneTap(BlockDeviceDetailActivity.this,
                                    hostInfo.hardwareAddress, hostInfo.hostName);
                        }
                    });
                    dialog.show();
                } else {
                    ActivityNavigator.openRouterManager(this);
                }
                // Tracked on both paths, once the dialog or the router manager has been opened.
                EventTracker.getInstance().track("click_detail_route_manager");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and loads the "detail_banner" placement into adContainer.
        AdManager.getInstance().showBanner(this, binding.adContainer, "detail_banner", WYADModel.WYAD_MODEL_LIGHT_MIDDLE);
    }

    @Override
    public void onBackPressed() {
        // 6: known status changed, 7: name changed
        if (statusChanged) {
            // Status takes priority: when both values changed only 6 is sent, and the caller
            // receives just the MAC to reload.
            setResult(6, new Intent().putExtra("mac", hostInfo.hardwareAddress));
        } else if (nameChanged) {
            setResult(7, new Intent().putExtra("mac", hostInfo.hardwareAddress));
        }
        // When neither flag is set no result is set, so the caller gets the default canceled
        // result.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) { // exit activity and notify data refresh
            // Uses the same result rules as onBackPressed, then finishes so the result reaches the
            // caller; other result codes leave this screen open.
            if (statusChanged) {
                setResult(6, new Intent().putExtra("mac", hostInfo.hardwareAddress));
            } else if (nameChanged) {
                setResult(7, new Intent().putExtra("mac", hostInfo.hardwareAddress));
            }
            finish();
        }
    }

}
