/*
 * Builds the screen once, in initData, by reading every saved scan. For each scan it adds to one
 * container a text header and then a read-only device list, in stored order. Nothing reloads
 * later, so a scan saved while the screen is open shows up only when the screen is opened again.
 */
package com.zaldetec.wifi.presenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityHistoryBinding;
import com.zaldetec.wifi.common.util.HostCacheStore;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.zaldetec.wifi.presenter.adapter.DeviceListAdapter;

import java.text.DateFormat;
import java.util.Date;

/**
 * The saved scans, newest first: per scan a header (time, network, device count) and its devices.
 * A device opens its detail screen read-only.
 */
public class HistoryActivity extends BlockBaseActivity<ActivityHistoryBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Formats each scan time in the device's default date-time style and locale.
        DateFormat format = DateFormat.getDateTimeInstance();
        for (HostCacheStore.ScanRecord scan : HostCacheStore.loadScanHistory(this)) {
            TextView header = new TextView(this);
            // The header string takes the formatted time, the SSID and the device count as its
            // three arguments, in that order.
            header.setText(getString(R.string.history_header, format.format(new Date(scan.time)), scan.ssid, scan.count));
            binding.historyLayout.addView(header);
            DeviceListAdapter adapter = new DeviceListAdapter(this, scan.hosts);
            adapter.setReadOnly(true);
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is off so that each list does not scroll on its own inside the
            // stacked page.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
            binding.historyLayout.addView(list);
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
        return getString(R.string.history_title);
    }
}
