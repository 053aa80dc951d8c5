/*
 * Watches a RecyclerView's scrolling and asks its LoadMoreRecyclerView to load the next page once
 * the last adapter item comes into view. On each scroll it finds the last visible position for
 * grid, linear or staggered layouts and compares it with the item count. It calls loadMore only
 * when the owner allows pushing, reports more data, is not already loading, and the scroll moved
 * forward. It marks the owner as loading before calling loadMore, so later scroll events do not
 * start a second load.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The owner view: its flags gate each load, and it receives the setIsLoadMore and loadMore
     * calls.
     */
    private LoadMoreRecyclerView loadMoreRecyclerView;

    public LoadMoreScrollListener(LoadMoreRecyclerView loadMoreRecyclerView) {
        if (PatchProxy.isSupportConstructor(new Object[]{loadMoreRecyclerView}, this, patchRedirect, false, "b4248592b301bd2735c9c98c243caa49", new Class[]{LoadMoreRecyclerView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loadMoreRecyclerView}, this, patchRedirect, false, "b4248592b301bd2735c9c98c243caa49", new Class[]{LoadMoreRecyclerView.class}, void.class);
        } else {
            this.loadMoreRecyclerView = loadMoreRecyclerView;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, "6652665b32a0a08286f81e7f241ee106", new Class[]{RecyclerView.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, "6652665b32a0a08286f81e7f241ee106", new Class[]{RecyclerView.class, int.class, int.class}, void.class);
        } else {
            super.onScrolled(recyclerView, dx, dy);
            // A layout manager must be set before scrolling, because getItemCount is called on it
            // without a null check.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            // Stays 0 for any other layout manager type, so such a list only triggers when it
            // holds exactly one item.
            int lastPosition = 0;
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass;
            // both branches find the position the same way.
            if (layoutManager instanceof GridLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

                // Falls back to the last completely visible item when no last visible item is reported.
                if (lastPosition == RecyclerView.NO_POSITION) {
                    lastPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                lastPosition = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                if (lastPosition == RecyclerView.NO_POSITION) {
                    lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
//因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组

                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                // Spans with no visible item report NO_POSITION, which the maximum passes over as
                // long as some span has a child.
                lastPosition = findMaxPosition(lastPositions);
                //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
            }
//lastPosition等于itemCount-1说明是最后一个
            if (loadMoreRecyclerView.getPushRefreshEnable() && loadMoreRecyclerView.hasMore() && lastPosition == totalItemCount - 1 &&
                    !loadMoreRecyclerView.isLoadMore() && (dx > 0 || dy > 0)) {
                // Example: 20 items, last visible 19, hasMore true, not loading and dy 12 start a
                // load; the same state with dy -12 does not. The flag is set first so that
                // isLoadMore() blocks repeats until it reports false again.
                loadMoreRecyclerView.setIsLoadMore(true);
                loadMoreRecyclerView.loadMore();
            }
        }
    }

    //找到数组中值最大的position
    private int findMaxPosition(int[] positions) {
        if (PatchProxy.isSupport(new Object[]{positions}, this, patchRedirect, false, "3e00708881e8d4647e5de846977eaf79", new Class[]{int[].class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{positions}, this, patchRedirect, false, "3e00708881e8d4647e5de846977eaf79", new Class[]{int[].class}, int.class);
        } else {
            // positions[0] is read without a check, so an empty array throws; with [7, 9, -1] the
            // loop returns 9.
            int maxPosition = positions[0];
            for (int position : positions) {
                maxPosition = position > maxPosition ? position : maxPosition;
            }
            return maxPosition;
        }
    }
}
