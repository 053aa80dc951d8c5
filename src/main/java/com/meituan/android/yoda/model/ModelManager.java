package com.meituan.android.yoda.model;

import com.meituan.android.yoda.bean.CountryGroup;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;

import java.util.List;

/**
 * Data the verification screens share: the country code list, loaded once and kept until
 * reset(). A failed load hands back null.
 */
public final class ModelManager {
    private static final ModelManager INSTANCE = new ModelManager();

    private List<CountryGroup> countryList;

    private ModelManager() {
    }

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    public void requestCountryList(final Callback2<List<CountryGroup>> callback) {
        List<CountryGroup> cached = countryList;
        if (cached != null) {
            callback.onCallback(cached);
            return;
        }
        ImageDownloader.getInstance().requestCountryList(new ResponseCallback<List<CountryGroup>>() {
            @Override
            public void onSuccess(String requestCode, List<CountryGroup> data) {
                countryList = data;
                callback.onCallback(data);
            }

            @Override
            public void onError(String requestCode, Error error) {
                callback.onCallback(null);
            }
        });
    }

    public static void reset() {
        INSTANCE.countryList = null;
    }
}
