/*
 * Lists environment configurations as cards and applies the one the user taps. onCreate sets up
 * the list and its tap listener, then starts an EnvLoadTask with this activity as its callback,
 * and the task later calls fillListView on the main thread. fillListView merges the last saved
 * configuration, the provider's presets and the fetched entries, and drops any entry that cannot
 * become a card. The tap listener looks the tapped entry up by position in mEntities, applies it
 * through the provider, saves it on success and reports the result in a dialog.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.dexafree.materialList.view.MaterialListView;
import com.sankuai.erp.platform.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口环境配置窗口
 */


public class ConfigureActivity extends AppCompatActivity implements ConfigureView.ConfigureCallback {

    /**
     * Set by initLastConfigure and cleared during the first pass of the loop in fillListView, so
     * at most one card, the one at index 0, gets the extra label.
     */
    public  boolean mLastConfigureExisted = false;
    /**
     * After fillListView runs, this holds only the entries that produced a card, in card order, so
     * a list position is also an index here.
     */
    private List<EnvEntity> mEntities = new ArrayList<>();
    private EnvLoadTask mAsyncTask;
    private MaterialListView mListView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_main);
        mListView = (MaterialListView) findViewById(R.id.material_listview);

        initTouchEvent();

        // The task keeps this activity as its callback, so fillListView runs once loading ends,
        // even when loading fails.
        mAsyncTask = new EnvLoadTask(this);
        mAsyncTask.execute();
    }


    @Override
    public void showLoading() {

        // 不显示加载状态
    }

    @Override
    public void fillListView(List<EnvEntity> result) {

        // Order of entries is the saved one first, then the presets, then the fetched ones, and
        // the cards keep that order.
        final EnvEntity lastEnv = initLastConfigure();
        if (lastEnv != null) {
            mEntities.add(0, lastEnv);
        }
        List<EnvEntity> presetEnv = EnvManager.getProvider().getPresetEntities();
        if (presetEnv != null) {
            mEntities.addAll(presetEnv);
        }
        if (result != null && !result.isEmpty()) {
            mEntities.addAll(result);
        }


        final List<com.dexafree.materialList.card.b> cards = new ArrayList<>();
        final List<EnvEntity> shownEntities = new ArrayList<>();
        for (EnvEntity entity : mEntities) {
            com.dexafree.materialList.card.b card = getSingleCard(entity);

            // This is true only on the first pass. The flag is cleared even when that card is
            // null, so with a saved entry that has no author, no other card is labelled.
            if (this.mLastConfigureExisted) {
                if (card != null) {
                    card.a().a("最近一次配置的数据");
                }
                this.mLastConfigureExisted = false;
            }

            if (card != null) {
                cards.add(card);
                shownEntities.add(entity);
            }
        }
        // Example: with entries [A without author, B, C], the cards are [B, C] and mEntities
        // becomes [B, C], so a tap at position 0 gets B.
        mEntities = shownEntities;
               mListView.getAdapter().a(cards);
    }

    /**
     * Returns null when hosts is null or empty, or author or feature is empty, and callers then
     * leave the entry out. Otherwise feature is the title and the second text is the author plus
     * the host keys. Example: hosts {api=x, pay=y} gives "author\ntest_environments: api pay "
     * with a trailing space, and the adapter lists x and y.
     */
    public com.dexafree.materialList.card.b getSingleCard(EnvEntity entity) {
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // 接口配置数据预览卡片
        final Map<String, String> hosts = entity.getHosts();
        final String author = entity.getAuthor();
        final String feature = entity.getFeature();

        if (hosts == null || hosts.isEmpty() || TextUtils.isEmpty(author) || TextUtils.isEmpty(feature)) {
            return null;
        }
        // end预览

        String urlStr = "";

        // Keys and values are read in one pass over the same entry set, so the listed values
        // follow the order of the keys in the text.
        for (Map.Entry<String, String> pair : hosts.entrySet()) {
            urlStr += pair.getKey() + " ";
            adapter.add(pair.getValue());
        }

        final com.dexafree.materialList.card.b card = new com.dexafree.materialList.card.b.a(this)
                                 .a("LIST_CARD")
                                 .a(new com.dexafree.materialList.card.provider.a())
                                 .a(R.layout.material_list_card_layout)
                                 .a(feature)
                                 .b(author + "\ntest_environments: " + urlStr)
                                 .p(0xff888888)

                                 .a(adapter)
                                 .c()
                                 .b();
        return card;
    }

    /**
     * 显示Dialog
     *
     * @param msg dialog消息
     */
    private void showDialog(String msg) {
        // The positive button closes the whole activity; the negative one dismisses only the
        // dialog, so the user can pick another card.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        DialogInterface.OnClickListener mOnClickListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,int which) {
                        ConfigureActivity.this.finish();
                    }
                };

        builder.setTitle("消息")
                .setMessage(msg)
                .setPositiveButton("关闭配置窗口", mOnClickListener)
                .setNegativeButton("关闭对话框", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                            int which) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    /**
     * Only checks the hosts, so a saved entry with an empty author or feature is still put first
     * here and then dropped by getSingleCard.
     */
    private EnvEntity initLastConfigure(){
        EnvEntity lastEnv = EnvConfigStore.loadEnvEntity();

        if(lastEnv == null|| lastEnv.getHosts()==null || lastEnv.getHosts().isEmpty()){
             this.mLastConfigureExisted = false;
             return null;
        }
         this.mLastConfigureExisted = true;
        return lastEnv;
    }

    private void initTouchEvent() {

        this.mListView.a(new com.dexafree.materialList.listeners.b.a() {
            @Override
            public void a(@NonNull com.dexafree.materialList.card.b androidCard, int position) {

                EnvManager.EnvProvider provider = EnvManager.getProvider();

                // The position is read against mEntities, in the order fillListView built it.
                EnvEntity entity = mEntities.get(position);

               // Only a successful apply is stored, so the next opening shows that entry as the
               // first card.
               Boolean result = provider.applyEntity(EnvManager.getContext(),
                        entity);

                if (result) {
                    showDialog("配置成功");
                    EnvConfigStore.saveEnvEntity(entity);

                } else {
                    showDialog("配置失败");
                }
            }

            // The second callback has no action.
            @Override
            public void b(@NonNull com.dexafree.materialList.card.b androidCard, int position) {

            }
        });
    }
}
