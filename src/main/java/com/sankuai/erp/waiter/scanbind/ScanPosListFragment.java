/*
 * Shows the scanned devices in one of two layouts: a single panel whose message names the one
 * device, or a list with a footer when there are several. addDevice and refresh change the device
 * list and then call updateView, which picks the layout, while the adapter reads the same list to
 * build rows. Clicks are routed to a PosSelectListener: the manual-entry views call
 * onOpenInputIpActivity and the connect buttons call onSelectPos with the chosen device. Every
 * click sends a statistics event first, even when no listener is set.
 */
package com.sankuai.erp.waiter.scanbind;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.statistics.PageCodes;

import core.app.AbsFragment;
import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sankuai.erp.actions.scan.DeviceInfo;

public class ScanPosListFragment extends AbsFragment implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;
    private View footerView;
    private ListView listView;
    private ImageView iconView;
    private TextView messageView;
    private View singlePanel; //单发现时使用
    private View connectButton;

    /**
     * This and footerConnectPos are two separate views that share one id, one in the single panel
     * and one in the list footer; onClick treats both as the manual-entry action.
     */
    private View singleConnectPos;

    /**
     * Starts as the shared immutable empty list and is swapped for an ArrayList on the first
     * addDevice; getDevices hands out this live list, not a copy.
     */
    private List<DeviceInfo> devices;
    private View footerConnectPos;

    private PosListAdapter adapter;

    private PosSelectListener listener;

    public ScanPosListFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "e66071e54e6283dc808c016655818ae1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e66071e54e6283dc808c016655818ae1", new Class[0], Void.TYPE);
            return;
        }
        devices = Collections.emptyList();
        footerConnectPos = null;
        // Built in the constructor rather than in createContentView, so it exists before any view
        // does and can be notified safely from addDevice and refresh.
        adapter = new PosListAdapter();
        listener = null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "94e1c318add0c80e17aa24375db700ee", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "94e1c318add0c80e17aa24375db700ee", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Both layouts are inflated without a parent, and the footer is kept separately so it can
        // be attached to the ListView below.
        rootView = inflater.inflate(R.layout.w_fragment_scanpos_list, null);
        footerView = inflater.inflate(R.layout.w_fragment_scanpos_list_footer, null);
        footerConnectPos = footerView.findViewById(R.id.connect_pos);
        footerConnectPos.setOnClickListener(this);
        listView = (ListView)rootView.findViewById(R.id.pos_list);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set. The footer is not counted in the adapter's getCount.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);

        iconView = (ImageView)rootView.findViewById(R.id.icon);
        messageView = (TextView)rootView.findViewById(R.id.message);
        singlePanel = rootView.findViewById(R.id.single_panel);
        connectButton = singlePanel.findViewById(R.id.connect);
        connectButton.setOnClickListener(this);
        singleConnectPos = singlePanel.findViewById(R.id.connect_pos);
        singleConnectPos.setOnClickListener(this);
        // Devices added before the view existed did not change the screen, because updateView
        // returns early while rootView is null; this call shows them now.
        updateView();
        return rootView;
    }

    /**
     * Empties the list in place, so a list obtained earlier from getDevices also becomes empty,
     * and then hides the whole root view through updateView.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "621ec543f2bff8335e187f93925a9585", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "621ec543f2bff8335e187f93925a9585", new Class[0], Void.TYPE);
            return;
        }
        if(devices != null) {
            devices.clear();
        }
        updateView();
        adapter.notifyDataSetChanged();
    }

    public  List<DeviceInfo> getDevices(){
        return devices;
    }

    public void addDevice(DeviceInfo d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, patchRedirect, false, "e793584bbbf98ba525fde87760e7d3dc", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d}, this, patchRedirect, false, "e793584bbbf98ba525fde87760e7d3dc", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        // Collections.emptyList() returns the same shared EMPTY_LIST instance, so this identity
        // check detects the initial placeholder, which cannot be added to.
        if(devices == null || devices == Collections.EMPTY_LIST) {
            devices = new ArrayList<DeviceInfo>();
        }
        // Duplicates are not filtered, so adding the same device twice shows it twice.
        devices.add(d);
        updateView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the visible layout from the device count: with no root view it does nothing, with zero
     * devices it hides the whole root, with one it shows the single panel, and with two or more it
     * shows the list.
     */
    private void updateView(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f09fde01227d41eaf71a154d4dc14bba", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f09fde01227d41eaf71a154d4dc14bba", new Class[0], Void.TYPE);
            return;
        }
        if(rootView==null || CollectionUtils.sizeOf(devices)<1) {
            if(rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        } else {
            rootView.setVisibility(View.VISIBLE);
            if(devices.size() == 1) {
                StringBuilder builder = new StringBuilder();
                // The device's poiName is HTML-escaped before it goes inside the markup, so a name
                // like "A&B" is stored as "A&amp;B" and is shown literally, in bold.
                // String.valueOf turns a null name into the text "null".
                builder.append("已发现主收银台<strong>[")
                        .append(TextUtils.htmlEncode(String.valueOf(devices.get(0).poiName)))
                        .append("]</strong>,请连接");
                Spanned s = Html.fromHtml(builder.toString());
                iconView.setImageResource(R.drawable.w_fragment_scanpos_single_icon);
                messageView.setText(s);
            } else {
                iconView.setImageResource(R.drawable.w_fragment_scanpos_multi_icon);
                messageView.setText(R.string.w_scan_multi_pos);
            }
            // This repeats the size test on purpose: the icon and message were chosen above, and
            // this step switches between the list and the single panel, so exactly one of them is
            // visible.
            if(CollectionUtils.sizeOf(devices) > 1) {
                listView.setVisibility(View.VISIBLE);
                singlePanel.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
                singlePanel.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Three views use this listener: the two manual-entry views and connectButton in the single
     * panel. List rows use PosItemHolder instead.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4d92244b89f2cfd89c6a009731f9088f", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4d92244b89f2cfd89c6a009731f9088f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        StatisticsUtil.sendMgeEvent(PageCodes.scanPosListPageCode, "b_g1dkmxko", "click");
        if(v == footerConnectPos || v == singleConnectPos) {
            openInputIp();
        } else {
            // Only connectButton reaches this branch, and it sits in the single panel, which is
            // visible only when there is exactly one device, so index 0 is that device.
            notifySelectPos(devices.get(0));
        }
    }

    private void openInputIp() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1192327fbaf8a79e0964405449cd62d5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1192327fbaf8a79e0964405449cd62d5", new Class[0], Void.TYPE);
            return;
        }
        if(listener != null) {
            listener.onOpenInputIpActivity();
        }
    }

    private void notifySelectPos(DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, patchRedirect, false, "c5f7875bc1c5c1a444b9990ca63aecc9", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, patchRedirect, false, "c5f7875bc1c5c1a444b9990ca63aecc9", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        if(listener != null) {
            listener.onSelectPos(deviceInfo);
        }
    }

    /**
     * Builds one row per device from the shared devices list, reusing recycled rows through the
     * holder that each row keeps in its tag.
     */
    private class PosListAdapter extends NullItemAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public PosListAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[]{ScanPosListFragment.this}, this, patchRedirect, false, "ef591479ec03d58989344fcccb3ec447", new Class[]{ScanPosListFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScanPosListFragment.this}, this, patchRedirect, false, "ef591479ec03d58989344fcccb3ec447", new Class[]{ScanPosListFragment.class}, Void.TYPE);
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f7f0275df0858e8a57c0b797782fb74", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f7f0275df0858e8a57c0b797782fb74", new Class[0], Integer.TYPE)).intValue();
            }
            // The count follows the same list that updateView checks, so the rows always match the
            // devices after notifyDataSetChanged.
            return devices.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "b0cfeccec1cb62fb22eccb4473aee3e3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "b0cfeccec1cb62fb22eccb4473aee3e3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            DeviceInfo d = devices.get(position);
            PosItemHolder holder;
            // A recycled row already carries its PosItemHolder, set with setTag in the holder's
            // constructor, so the row is not inflated again.
            if(convertView != null) {
                holder = (PosItemHolder) convertView.getTag();
            } else {
                holder = new PosItemHolder(parent.getContext(), parent);
            }
            holder.bind(d);
            return holder.itemView;
        }
    }

    /**
     * Holds one list row's views and the device it currently shows, and acts as the listener for
     * that row's connect button.
     */
    private class PosItemHolder implements View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        public View itemView;
        public View connectButton;
        public TextView titleView;
        private DeviceInfo device;

        public PosItemHolder(Context context,ViewGroup parent) {
            if (PatchProxy.isSupportConstructor(new Object[]{ScanPosListFragment.this, context, parent}, this, patchRedirect, false, "5b14056a9e4f426c69f2f892cae54ff4", new Class[]{ScanPosListFragment.class, Context.class, ViewGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScanPosListFragment.this, context, parent}, this, patchRedirect, false, "5b14056a9e4f426c69f2f892cae54ff4", new Class[]{ScanPosListFragment.class, Context.class, ViewGroup.class}, Void.TYPE);
                return;
            }
            // Inflating with the parent but attachToRoot false gives the row proper layout params,
            // and the ListView still attaches the row itself.
            itemView = LayoutInflater.from(context).inflate(R.layout.w_fragment_scanpos_list_item, parent, false);
            connectButton = itemView.findViewById(R.id.connect);
            titleView = (TextView)itemView.findViewById(R.id.pos_title);
            connectButton.setOnClickListener(this);
            itemView.setTag(this);
        }

        /**
         * Recycled rows are bound again to new positions, so the device is stored here each time
         * and a click reports the row's current device, not the first one it showed.
         */
        public void bind(DeviceInfo device) {
            if (PatchProxy.isSupport(new Object[]{device}, this, patchRedirect, false, "8146b32a0df7eb0b4bf571ed50ccba9c", new Class[]{DeviceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{device}, this, patchRedirect, false, "8146b32a0df7eb0b4bf571ed50ccba9c", new Class[]{DeviceInfo.class}, Void.TYPE);
                return;
            }
            this.device = device;
            titleView.setText(device.poiName);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "546be9616d258bd10bc1d270d9b1b3cc", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "546be9616d258bd10bc1d270d9b1b3cc", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // This event id differs from the one in the fragment's onClick, so row selections are
            // counted apart from the other buttons.
            StatisticsUtil.sendMgeEvent(PageCodes.scanPosListPageCode, "b_axacy4i5", "click");
            notifySelectPos(device);
        }
    }

    /**
     * May be set at any time or set to null; while it is null, clicks only send their statistics
     * events.
     */
    public void setListener(PosSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the two user choices from this screen: enter an address by hand, or connect to one
     * of the scanned devices.
     */
    public interface PosSelectListener {
        void onOpenInputIpActivity();
        void onSelectPos(DeviceInfo deviceInfo);
    }
}
