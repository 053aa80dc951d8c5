package com.sankuai.erp.waiter.vip.widget;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.entity.VipReducePageVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The member card shown at checkout after a member look-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VipInfoViewTest {

    private static String row(VipInfoView view, int index, int id) {
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.ll_container);
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void memberCardShowsTheMemberWithThePhoneGrouped() {
        VipInfoView view = new VipInfoView(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);

        view.bindData(VipReducePageVO.builder().name("张三").phoneNum("13812345678").id("8800123")
                .vipType("金卡").storeBalance("120.50").vipIntegral("300").build());

        assertEquals("姓名", row(view, 0, R.id.tv_vip_item_title));
        assertEquals("张三", row(view, 0, R.id.tv_vip_item_content));
        assertEquals("138 1234 5678", row(view, 1, R.id.tv_vip_item_content));
        assertEquals("120.50", row(view, 4, R.id.tv_vip_item_content));
    }
}
