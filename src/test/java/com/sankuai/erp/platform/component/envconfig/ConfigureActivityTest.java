package com.sankuai.erp.platform.component.envconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The environment screen lists the environments and applies the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigureActivityTest {

    private final List<EnvEntity> applied = new ArrayList<>();

    private static EnvEntity env(String feature, String host) {
        return new EnvEntity.EnvEntityBuilder().setAuthor("dev").setFeature(feature)
                .setHosts(Collections.singletonMap("api", host)).build();
    }

    /** Opens the screen as EnvManager starts it and waits for the list (the fetch fails here: no such host). */
    private RecyclerView open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnvManager.startConfigureActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ConfigureActivity activity = Robolectric.buildActivity(ConfigureActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.material_listview);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The environment manager as the app sets it up, with these presets; what it applies goes to applied. */
    private void initialize(final List<EnvEntity> presets) {
        EnvManager.initialize(RuntimeEnvironment.getApplication(), new EnvManager.EnvProvider() {
            @Override
            public boolean applyEntity(Context context, EnvEntity envEntity) {
                applied.add(envEntity);
                return true;
            }

            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public List<EnvEntity> getPresetEntities() {
                return presets;
            }
        });
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.title)).getText().toString();
    }

    /**
     * The preset environments are listed; tapping the second applies that one, confirms it and
     * stores it, so the screen opened again lists it first, labelled, and tapping it applies it.
     */
    @Test
    public void appliesTheChosenEnvironment() throws Exception {
        initialize(Arrays.asList(env("staging", "http://127.0.0.1:3000"), env("local", "http://127.0.0.1:8080")));

        RecyclerView list = open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("local", title(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("local", applied.get(0).getFeature());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("http://127.0.0.1:8080", EnvManager.getLastConfigure().getHosts().get("api"));

        list = open();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("最近一次配置的数据", title(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://127.0.0.1:8080", applied.get(1).getHosts().get("api"));
    }

    /** A preset without an author gets no card; tapping the card after it still applies that card's environment. */
    @Test
    public void appliesTheTappedCardAfterASkippedPreset() throws Exception {
        initialize(Arrays.asList(new EnvEntity.EnvEntityBuilder().setFeature("draft")
                .setHosts(Collections.singletonMap("api", "http://127.0.0.1:9000")).build(), env("local", "http://127.0.0.1:8080")));

        RecyclerView list = open();
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("local", title(list, last));
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertEquals("local", applied.get(0).getFeature());
    }
}
