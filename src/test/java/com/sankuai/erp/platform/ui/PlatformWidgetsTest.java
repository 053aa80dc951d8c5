package com.sankuai.erp.platform.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.ui.recyclerview.CommonViewHolder;
import com.sankuai.erp.platform.ui.recyclerview.HeaderFooterRecyclerAdapter;
import com.sankuai.erp.platform.ui.statistics.StatisticsActivity;
import com.sankuai.erp.platform.ui.tableview.HeaderModel;
import com.sankuai.erp.platform.ui.tableview.TableConfig;
import com.sankuai.erp.platform.ui.tableview.TableHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The shared list, table-header and page-statistics widgets of the platform. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformWidgetsTest {
    public static class Page extends StatisticsActivity {
        @Override
        public String getCid() {
            return "c1";
        }
    }

    @Test
    public void headersAndFootersAreRowsOfTheList() {
        Context context = RuntimeEnvironment.getApplication();
        HeaderFooterRecyclerAdapter<String> adapter = new HeaderFooterRecyclerAdapter<String>(0, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public void bindItem(CommonViewHolder holder, String item, int position) {
            }
        };
        adapter.addHeader(new View(context));
        adapter.setFooter(new View(context));
        assertEquals(4, adapter.getItemCount());
    }

    /** A page paused (partly covered) and resumed reports its view time again at the next pause. */
    @Test
    public void aPageResumedAfterAPauseIsReportedAgain() {
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        page.pause().resume();
        ShadowLog.clear();
        page.pause();
        assertEquals(1, ShadowLog.getLogsForTag("Statistics").size());
    }

    @Test
    public void theHeaderTakesTheConfiguredTextSize() {
        Context context = RuntimeEnvironment.getApplication();
        TableHeader header = new TableHeader(context);
        header.setup(new TableConfig.TableConfigBuilder().setHeaderTextSize(R.dimen.dp_24)
                .setHeaderModels(Collections.singletonList(new HeaderModel("桌号", 1))).build());
        TextView title = (TextView) header.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals(context.getResources().getDimension(R.dimen.dp_24), title.getTextSize(), 0.01f);
    }
}
