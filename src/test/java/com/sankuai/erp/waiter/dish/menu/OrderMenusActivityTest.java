package com.sankuai.erp.waiter.dish.menu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;
import com.sankuai.erp.waiter.dish.menu.view.WeightMenuPopupWindowFragment;
import com.sankuai.erp.waiter.env.config.PosMenuConfigLoader;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.TableApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ordering job against the replacement servers: the menu screen opens for a table with the menu the app loads
 * from the POS, a tap on a dish's row puts it into the cart (a weighed dish's opens the weight popup), and confirming
 * places the order at the POS (NetModule's port 3000: no other test may hold it at the same time).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMenusActivityTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.getId() == R.id.title && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T popup(OrderMenusActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void addADishAndConfirmPlacesTheOrder() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", String.valueOf(NetModule.API_PORT));
        settings.put("socketPort", String.valueOf(NetModule.LOCAL_SOCKET_PORT));
        settings.put("cloudPort", "0");
        StubServer server = new StubServer(settings).start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                    ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            ComponentHolder.resetComponent();
            NetModule.setHost("127.0.0.1");
            // the menu as the app loads it from the POS at start
            PosMenuConfigLoader menu = new PosMenuConfigLoader();
            menu.setData(menu.fetch().toBlocking().first().getData());
            menu.apply();
            MenusData.getInstance().markStale();
            LSOpenTableTO open = new LSOpenTableTO();
            open.setTableId(101);
            open.setCustomer(2);
            Table table = ComponentHolder.getComponent().getOrderApi().openTable(open, null).toBlocking().first().getData();
            TableInfo info = new TableInfo();
            info.setTableId(101);
            info.setTableName("A1");
            info.setCustomersCount(2);
            info.setOrderId(table.orderId);
            info.setOrderVersion(table.orderVersion);

            // as TableFragment.setTableSelected starts it
            Intent intent = new Intent(app, OrderMenusActivity.class).putExtra("tans_table_open_order", info);
            final OrderMenusActivity activity = Robolectric.buildActivity(OrderMenusActivity.class, intent).setup().get();
            final View root = activity.getWindow().getDecorView();
            // the dish's row in the menu list: a tap adds one portion
            await(() -> findText(root, "Braised pork") != null);
            ((View) findText(root, "Braised pork").getParent()).performClick();
            // a weighed dish's row opens the weight popup instead
            ((View) findText(root, "Steamed fish").getParent()).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(popup(activity, WeightMenuPopupWindowFragment.class).isShowing());
            popup(activity, WeightMenuPopupWindowFragment.class).dismiss();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.mSelectOverBtn.isEnabled());

            activity.mSelectOverBtn.performClick();
            ShadowLooper.idleMainLooper();
            MenuConfirmFragment confirm = popup(activity, MenuConfirmFragment.class);
            assertTrue(confirm.isShowing());
            confirm.getWindowRootView().findViewById(R.id.bt_confirm).performClick();
            final TableApi tables = ComponentHolder.getComponent().getTableApi();
            await(() -> tables.getTableStatus(101, 0).execute().body().getData().getOrderStatus() == 200);
            OrderTO order = tables.getCheckoutInfo(table.orderId).execute().body().getData();
            assertEquals(1, order.orderDishes.size());
            assertEquals(1111, order.orderDishes.get(0).skuId);
            assertEquals(1, order.orderDishes.get(0).count);
            assertEquals(3800, order.orderDishes.get(0).price);
        } finally {
            server.stop();
        }
    }
}
