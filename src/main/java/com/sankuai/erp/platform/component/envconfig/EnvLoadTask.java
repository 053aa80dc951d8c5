/*
 * Fetches the environment list off the main thread and hands it to the callback on the main
 * thread. onPreExecute calls showLoading, doInBackground calls loadEnvironments, and onPostExecute
 * passes the result to fillListView through deliverEntities. Network or parse failures give an
 * empty list, not null.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 环境加载异步任务
 */
public class EnvLoadTask extends AsyncTask<String, Integer, List<EnvEntity>> {
    /**
     * HttpUtils appends the device pair to this address as a query parameter.
     */
    private static final String GET_DOMAIN_URL= "https://envconfig.example/get_domain";

    private ConfigureView.ConfigureCallback view;

    public EnvLoadTask(ConfigureView.ConfigureCallback view) {
        this.view = view;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        view.showLoading();
    }

    @Override
    public List<EnvEntity> doInBackground(String... params) {
        return loadEnvironments(params);
    }


    @Override
    public void onPostExecute(List<EnvEntity> result) {
        deliverEntities(result);
    }

    public void deliverEntities(final List<EnvEntity> result) {
        super.onPostExecute(result);
        view.fillListView(result);
    }

    public List<EnvEntity> loadEnvironments(String... params) {
        String text = "";
        try {
              // An IOException is dropped and leaves text empty, which then returns the empty
              // list.
              text = HttpUtils.fetchText(GET_DOMAIN_URL, EnvManager.getDevicePair());
        } catch (IOException e) {
        }
        ArrayList<EnvEntity> list = new ArrayList<>();

        if (TextUtils.isEmpty(text)) {
            return list;
        }

        try {
            // A null result and a JSONException both fall through to the empty list.
            List<EnvEntity> entities = EnvConfigParser.parseEnvList(text);
            if (entities != null) {
                return entities;
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        return list;
    }
}
