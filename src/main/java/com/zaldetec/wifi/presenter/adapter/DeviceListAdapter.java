package com.zaldetec.wifi.presenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.presenter.activity.block.BlockDeviceDetailActivity;
import com.wifi.netdiscovery.consts.OS_TYPE;
import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.netdiscovery.utils.DeviceTypeUtil;
import com.wifi.netdiscovery.utils.DeviceTypeUtil.DeviceType;
import com.wifi.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A list of scanned hosts. Each row shows the device's icon and name (its nickname if one is
 * stored, else its type and vendor), IP and MAC; a tap opens the host's detail screen. A host
 * marked blocked is shown greyed with its MAC struck through.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.HostHolder> {
    private final Context context;
    private final List<HostInfo> hosts;
    private final HashSet<String> blockedMacs = new HashSet<>();
    private boolean readOnly;

    public DeviceListAdapter(Context context, List<HostInfo> hosts) {
        this.context = context;
        this.hosts = hosts != null ? hosts : new ArrayList<HostInfo>();
    }

    public void addHost(HostInfo host) {
        hosts.add(host);
    }

    public void clear() {
        hosts.clear();
    }

    /** Removes the hosts whose MAC occurs in macs and returns how many remain. */
    public int removeHost(String macs) {
        for (int i = hosts.size() - 1; i >= 0; i--) {
            if (macs.contains(hosts.get(i).hardwareAddress)) {
                hosts.remove(i);
            }
        }
        notifyDataSetChanged();
        return hosts.size();
    }

    /** Marks or unmarks the host with this MAC and shows it again, with its current name. */
    public void setBlocked(String mac, boolean blocked) {
        if (blocked) {
            blockedMacs.add(mac);
        } else {
            blockedMacs.remove(mac);
        }
        notifyDataSetChanged();
    }

    /** A tap then opens the detail screen read-only. */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public HostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostHolder(LayoutInflater.from(context).inflate(R.layout.item_device_list, parent, false));
    }

    @Override
    public void onBindViewHolder(HostHolder holder, int position) {
        final HostInfo host = hosts.get(position);
        int[] type = typeOf(host);
        holder.icon.setImageResource(type[0]);
        String nickname = PreferenceStore.getInstance().getString(BlockApplication.NAME_PREF, host.hardwareAddress, "");
        holder.name.setText(!TextUtils.isEmpty(nickname) ? nickname : context.getString(type[1]) + "(" + host.vendor + ")");
        holder.ip.setText(host.ipAddress);
        holder.mac.setText(host.hardwareAddress);
        boolean blocked = blockedMacs.contains(host.hardwareAddress);
        holder.mac.setPaintFlags(blocked ? holder.mac.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : holder.mac.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setAlpha(blocked ? 0.5f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlockDeviceDetailActivity.class);
                intent.putExtra("host_info", host);
                intent.putExtra("is_read_only", readOnly);
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 6);
                } else {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hosts.size();
    }

    /**
     * The icon and the name of the host's type, from its host name or vendor, in the detail
     * screen's order: Android, Mac, iPhone, Windows, gateway, other.
     */
    private static int[] typeOf(HostInfo host) {
        if (isType(host, DeviceType.Android)) {
            return new int[]{R.drawable.android, R.string.android_devices};
        } else if (isType(host, DeviceType.MacBook)) {
            return new int[]{R.drawable.apple_icon, R.string.apple_devices};
        } else if (isType(host, DeviceType.Iphone)) {
            return new int[]{R.drawable.iphone, R.string.apple_devices};
        } else if (isType(host, DeviceType.Windows) || OS_TYPE.WINDOWS.equals(host.os)) {
            return new int[]{R.drawable.windows, R.string.device_windows};
        } else if (host.isGateWay) {
            return new int[]{R.drawable.router, R.string.router_devices};
        }
        return new int[]{R.drawable.unknow_icon, R.string.unknow_devices};
    }

    private static boolean isType(HostInfo host, DeviceType type) {
        return DeviceTypeUtil.getDeviceType(host.hostName) == type || DeviceTypeUtil.getDeviceType(host.vendor) == type;
    }

    static class HostHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView ip;
        final TextView mac;

        HostHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_device_icon);
            name = itemView.findViewById(R.id.tv_device_name);
            ip = itemView.findViewById(R.id.tv_device_ip);
            mac = itemView.findViewById(R.id.tv_device_mac);
        }
    }
}
