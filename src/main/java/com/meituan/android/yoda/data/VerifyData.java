package com.meituan.android.yoda.data;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;

import java.util.ArrayList;

/**
 * One verification in progress: the service's reply, who is told the outcome, and the supported
 * method lists (filled from the reply's "type", e.g. "4,71|1", when it is stored).
 */
public class VerifyData {
    public YodaResult result;
    public DescriptionCallback listener;
    public ArrayList<ArrayList<Integer>> types = new ArrayList<>();

    void parseTypes() {
        types.clear();
        Object type = result == null || result.data == null ? null : result.data.get("type");
        TypeChecker checker = TypeChecker.create(type == null ? null : type.toString());
        for (int i = 0; i < checker.getSupportTypeCount(); i++) {
            types.add(checker.getSupportType(i));
        }
    }
}
