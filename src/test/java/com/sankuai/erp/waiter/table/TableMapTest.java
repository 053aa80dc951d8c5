package com.sankuai.erp.waiter.table;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ordernew.OrderActivity;

import com.sankuai.erp.waiter.bean.table.SimpleTableAreaTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The table map built from the POS's sections, and where a tap on a table leads.
 */
@RunWith(RobolectricTestRunner.class)
public class TableMapTest {
    private final List<Object[]> viewCalls = new ArrayList<>();
    private final TableContract.TableView view = (TableContract.TableView) Proxy.newProxyInstance(
            TableContract.TableView.class.getClassLoader(), new Class[]{TableContract.TableView.class},
            (proxy, method, args) -> {
                viewCalls.add(new Object[]{method.getName(), args});
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    private final TablePresenter presenter = new TablePresenter(view, null);
    private static int tests;

    @Before
    public void laterThanEarlierTests() {
        // the click throttle's times outlive a test while the clock starts anew: each test starts later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++tests));
    }

    private static TableStatusTO table(int id, int virtualNum, String name, int status, int orderStatus) {
        TableStatusTO to = new TableStatusTO();
        to.setTableId(id);
        to.setVirtualNum(virtualNum);
        to.setName(name);
        to.setStatus(status);
        to.setOrderStatus(orderStatus);
        return to;
    }

    private static TableSectionTO section(int areaId, String area, TableStatusTO... tables) {
        SimpleTableAreaTO areaTO = new SimpleTableAreaTO();
        areaTO.setAreaId(areaId);
        areaTO.setName(area);
        TableSectionTO section = new TableSectionTO();
        section.setTableArea(areaTO);
        section.setTableStatusList(new ArrayList<>(Arrays.asList(tables)));
        return section;
    }

    @Test
    public void sectionsBecomeHeadersAndSharedTablesAreGrouped() {
        ArrayList<TableItem> items = presenter.buildTableItems(Arrays.asList(
                section(1, "Hall", table(5, 0, "A5", 2, 200), table(7, 0, "A7", 1, 0), table(5, 1, "A5", 2, 200)),
                section(2, "Room", table(9, 0, "B9", 1, 0))));
        assertEquals(5, items.size());
        assertTrue(items.get(0).isHeader());
        assertEquals("Hall", items.get(0).getAreaName());
        TableItem shared = items.get(1);
        assertTrue(shared.isShareTable());
        assertEquals(5, shared.getTableId());
        assertEquals(2, shared.getItems().size());
        assertEquals(7, items.get(2).getTableId());
        assertFalse(items.get(2).isShareTable());
        assertTrue(items.get(3).isHeader());
        assertEquals("Room", items.get(4).getAreaName());

        List<TableItem> single = presenter.buildTableItems(Arrays.asList(section(1, "Hall", table(7, 0, "A7", 1, 0))));
        assertEquals(1, single.size());
        assertFalse(single.get(0).isHeader());
        assertTrue(presenter.buildTableItems(null).isEmpty());
    }

    private static void wifiOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private String tap(TableItem item) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // taps closer together than the click throttle are dropped
        viewCalls.clear();
        presenter.handleTableClick(item);
        return viewCalls.isEmpty() ? null : (String) viewCalls.get(viewCalls.size() - 1)[0];
    }

    @Test
    public void aTapLeadsByTheTableAndOrderState() throws Exception {
        wifiOn();
        ArrayList<TableItem> items = presenter.buildTableItems(Arrays.asList(section(1, "Hall",
                table(1, 0, "A1", 1, 0), table(2, 0, "A2", 2, 100), table(3, 0, "A3", 2, 200),
                table(4, 0, "A4", 2, 300), table(5, 0, "A5", 2, 200), table(5, 1, "A5", 2, 200))));
        assertEquals("showTableOpened", tap(items.get(0)));
        assertEquals(1, ((TableInfo) ((Object[]) viewCalls.get(0)[1])[0]).getTableId());
        assertEquals("setTableSelected", tap(items.get(1)));
        assertEquals("showTableInfo", tap(items.get(2)));
        assertEquals("showTableClosed", tap(items.get(3)));
        assertEquals("appendTableItems", tap(items.get(4)));
    }

    @Test
    public void theTableScreenInTheMainScreenShowsTheMapAndOpensAnOrder() {
        wifiOn();
        NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get();
        TableFragment fragment = (TableFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        ArrayList<TableItem> items = presenter.buildTableItems(Arrays.asList(section(1, "Hall",
                table(3, 0, "A3", 2, 200), table(7, 0, "A7", 1, 0))));
        fragment.showTableItems(items);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = (RecyclerView) fragment.mTableRecyclerView.getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((TableInfo) next.getParcelableExtra("TRANS_TABLE_OPEN_TO_DETAIL")).getTableId());
    }
}
