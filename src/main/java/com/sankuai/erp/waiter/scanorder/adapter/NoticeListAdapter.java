/*
 * Lists Notice rows in a RecyclerView and reports taps to a NoticeClickListener. The list arrives
 * later through setNotices, which swaps the reference and refreshes every row; until then
 * getItemCount returns 0. Each bind colors the title by the notice's status and fills the title,
 * time and header text. It also installs a fresh click handler on the content layout that hands
 * that same notice back. updateItem lets the caller rebind a single row after changing its notice
 * in place, and each PatchProxy-checked method defers to changeQuickRedirect when the redirect
 * takes the call.
 */
package com.sankuai.erp.waiter.scanorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.bean.Notice;

import java.util.List;

/**
 * 通知消息Adapter
 */
public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private List<Notice> notices;
    /**
     * May be null; the click handler checks it before calling.
     */
    private NoticeClickListener listener;

    public NoticeListAdapter(Context context, NoticeClickListener listener) {

        if (PatchProxy.isSupportConstructor(new Object[]{context, listener}, this, changeQuickRedirect, false, "", new Class[]{Context.class, NoticeClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "", new Class[]{Context.class, NoticeClickListener.class}, Void.TYPE);

        } else {
            this.context = context;
            this.listener = listener;
        }

    }

    /**
     * Keeps the caller's list itself, not a copy. Null is accepted, and getItemCount then reports
     * 0. notifyDataSetChanged rebinds every visible row.
     */
    public void setNotices(List<Notice> notices) {
        if (PatchProxy.isSupport(new Object[]{notices}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notices}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
        } else {
            this.notices = notices;
            notifyDataSetChanged();
        }

    }

    /**
     * 创建ViewHolder
     *
     * @param viewGroup 要添加的Parent
     * @param viewType  Adapter的ViewType
     * @return ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);

        } else {
            // Passing the parent with attachToRoot false gives the row layout params built for the
            // parent's type, while RecyclerView does the attaching itself.
            View view = LayoutInflater.from(context).inflate(R.layout.w_item_notice, viewGroup, false);
            return new NoticeViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Guards against a position past the current list. For a list of size 3, position 3 is
            // skipped and that holder keeps whatever it showed before.
            if (position < notices.size()) {
                bindNotice(viewHolder, notices.get(position));
            }
        }

    }

    private void bindNotice(RecyclerView.ViewHolder viewHolder, final Notice notice) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, notice}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Notice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, notice}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Notice.class}, Void.TYPE);
        } else {
            NoticeViewHolder noticeViewHolder = (NoticeViewHolder) viewHolder;
            // Status 1 gets the darker title color, and any other status, such as 0 or 2, gets the
            // gray one. Both branches set a color so a recycled holder never keeps the previous
            // notice's color.
            if (notice.getStatus() == 1) {
                noticeViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.w_text_darker));
            } else {
                noticeViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.w_gray5));
            }
            noticeViewHolder.titleView.setText(notice.getTitle());
            noticeViewHolder.timeView.setText(DateUtils.formatMillis(notice.getCreatedTime(), ""));
            noticeViewHolder.contentView.setText(notice.getHeader());
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous notice. It captures the final notice, so a tap reports the notice bound
            // now, not the one bound when the holder was created.
            noticeViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // listener is read at click time, so with a null listener a tap does
                        // nothing.
                        if (listener != null) {
                            listener.onNoticeClick(notice);
                        }
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        } else {
            return notices == null ? 0 : notices.size();
        }

    }

    /**
     * Rebinds one row, e.g. after its notice was marked read.
     */
    public void updateItem(int position) {
        // Only schedules a rebind of that position through onBindViewHolder, so the Notice in the
        // list must already hold its new state when this is called.
        notifyItemChanged(position);
    }

    /**
     * Called for a tap on a row's content layout, with the bound Notice object itself.
     */
    public interface NoticeClickListener {
        void onNoticeClick(Notice notice);
    }

    /**
     * Caches the content layout that takes the click and the three text views that bindNotice
     * fills.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
            titleView = (TextView) itemView.findViewById(R.id.tv_notice_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
