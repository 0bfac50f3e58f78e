/*
 * Fills the screen once, in initData, from two snapshots taken from WifiManager. The connection
 * info gives the BSSID and the SSID line, and the DHCP info gives the address fields. When the
 * DHCP info is null, the address fields keep their layout defaults. Values are not refreshed while
 * the screen stays open.
 */
package com.zaldetec.wifi.presenter.activity.router;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityRouterDetailBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.wifi.network.util.NetworkUtils;

/**
 * Wi-Fi detail: the SSID of the current connection, this device's IP, the router's MAC (BSSID),
 * gateway, netmask, DHCP server and DNS.
 */
public class RouterDetailActivity extends BlockBaseActivity<ActivityRouterDetailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        binding.deviceNameText.setText(NetworkUtils.getSsid(this));
        // The BSSID comes from the connection snapshot, not the DHCP info, so it is shown even
        // when the DHCP info is null.
        binding.macText.setText(wifiInfo.getBSSID());
        // Android packs the addresses little-endian, which is what formatIpAddress expects.
        if (dhcpInfo != null) {
            // ipAddress is this device's own address on the network, not the router's.
            binding.ipText.setText(Formatter.formatIpAddress(dhcpInfo.ipAddress));
            binding.gatewayText.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
            binding.networkMaskText.setText(Formatter.formatIpAddress(dhcpInfo.netmask));
            binding.dhcpServerText.setText(Formatter.formatIpAddress(dhcpInfo.serverAddress));
            // Only the first DNS server is shown; dns2 is not used.
            binding.dnsText.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_detail_title);
    }
}
