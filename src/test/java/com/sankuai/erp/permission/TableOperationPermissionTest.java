package com.sankuai.erp.permission;

import android.app.Application;

import com.sankuai.erp.business.envdata.setting.PermissionDecorateTO;
import com.sankuai.erp.business.envdata.setting.PermissionTO;
import com.sankuai.erp.business.envdata.setting.PosAllPermissionTO;
import com.sankuai.erp.business.envdata.setting.RoleTO;
import com.sankuai.erp.waiter.permission.PermissionTransferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The role permissions of the POS configuration decide which table and order operations a waiter
 * may start (change or share a table, cancel or merge an order, return or urge dishes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableOperationPermissionTest {

    private static RoleTO role(int id, int type) {
        RoleTO role = new RoleTO();
        role.setId(id);
        role.setType(type);
        return role;
    }

    private static PermissionTO operation(String code) {
        PermissionTO permission = new PermissionTO();
        permission.setOperation(code);
        permission.setDecorates(new ArrayList<PermissionDecorateTO>());
        return permission;
    }

    private static boolean allowed(Permission.Item item, int account) {
        return new PermissionJudgment.Builder().setPermission(item).setRequestCode(account).setDeviceId("device").check();
    }

    @Test
    public void aWaiterMayDoWhatTheirRoleGrantsAndAnAdministratorEverything() {
        Map<Integer, List<RoleTO>> accountRoles = new HashMap<>();
        accountRoles.put(5, Collections.singletonList(role(20, 1)));
        accountRoles.put(1, Collections.singletonList(role(10, 0)));
        HashMap<Integer, List<PermissionTO>> rolePermissions = new HashMap<>();
        rolePermissions.put(20, Arrays.asList(operation("1203"), operation("1102"), operation("1105")));
        PosAllPermissionTO config = new PosAllPermissionTO();
        config.setAccountRoles(accountRoles);
        config.setRolePermissions(rolePermissions);
        PermissionJudgment.getInstance().loadPermissions(PermissionTransferHelper.toPosAllPermissionBO(config));

        assertTrue(allowed(Permission.Table.TRANSFER_TABLE, 5));
        assertTrue(allowed(Permission.Menu.RETREAT, 5));
        assertTrue(allowed(Permission.Menu.REMINDER, 5));
        assertFalse(allowed(Permission.Table.MERGE_TABLE, 5));
        assertFalse(allowed(Permission.Order.CANCEL_ORDER, 5));
        assertFalse(allowed(Permission.Menu.TURN_FOOD, 5));

        assertTrue(allowed(Permission.Order.CANCEL_ORDER, 1));
        assertTrue(allowed(Permission.Order.MERGE_ORDER, 1));
        assertFalse(allowed(Permission.Table.TRANSFER_TABLE, 99));
    }

    /** A denied request made without a listener, assertions off as on a device, still tells the callback. */
    @Test
    public void aDeniedRequestWithoutListenerReachesOnDenied() throws InterruptedException {
        PermissionJudgment.class.getClassLoader().setClassAssertionStatus(PermissionJudgment.class.getName(), false);
        final boolean[] denied = new boolean[1];
        new PermissionJudgment().requestPermission(Permission.Table.MERGE_TABLE, new NoOpCallback() {
            @Override
            public void onDenied() {
                denied[0] = true;
            }
        }, null, 0, 5);
        for (int i = 0; i < 100 && !denied[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(denied[0]);
    }
}
