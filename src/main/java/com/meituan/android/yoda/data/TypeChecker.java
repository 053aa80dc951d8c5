/*
 * Parses a types string in which '|' separates alternative items and ',' separates the type ids
 * inside one item, and keeps two lists: every parsed item in input order, and the subset whose ids
 * are all known to VerifyType. The constructor builds both lists once. Parsing runs first because
 * the filter reads the parsed list, and afterwards the lists are only read through the count,
 * lookup and index methods.
 */
package com.meituan.android.yoda.data;

import android.text.TextUtils;

import com.meituan.android.yoda.util.YodaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 解析types字段
 */
public final class TypeChecker {

    private static String tag = TypeChecker.class.getSimpleName();

    private static final Pattern barPattern = Pattern.compile("\\|");
    private static final Pattern commaPattern = Pattern.compile(",");

    /**
     * Every non-empty '|' item as an ordered list of ids, kept even when it holds unknown ids.
     */
    private ArrayList<ArrayList<Integer>> originTypeList;
    private ArrayList<ArrayList<Integer>> supportTypeList;

    private TypeChecker(String typesFormat) {
        this.originTypeList = new ArrayList<>(8);
        parseTypes(typesFormat, originTypeList);
        this.supportTypeList = new ArrayList<>(8);
        filterValidTypes(supportTypeList, originTypeList);
    }

    public static TypeChecker create(String typesFormat) {
        return new TypeChecker(typesFormat);
    }

    public int getOriginTypeCount() {
        return originTypeList.size();
    }

    public int getSupportTypeCount() {
        return supportTypeList.size();
    }

    /**
     * indexOf compares lists element by element, so order counts: [4,1] does not match [1,4], and
     * an absent list gives -1.
     */
    public int indexOfOriginType(ArrayList<Integer> typeList) {
        return originTypeList.indexOf(typeList);
    }

    public int indexOfType(ArrayList<Integer> typeList) {
        return supportTypeList.indexOf(typeList);
    }

    /**
     * @return 返回null 表示 index 大于已有元素的个数
     */
    public ArrayList<Integer> getOriginType(int index) {
        // Null once index reaches the count, e.g. index 2 of a two-item list.
        return index > getOriginTypeCount() - 1 ? null : originTypeList.get(index);
    }

    /**
     * @return 返回null 表示 index 大于已有元素的个数
     */
    public ArrayList<Integer> getSupportType(int index) {
        return index > getSupportTypeCount() - 1 ? null : supportTypeList.get(index);
    }

    /**
     * 过滤掉不合法的 type item，比如有效的类型值中出现了未知的 type。
     * 如果有未知的 type，则这一条 type item 都被视为不合法，会被整条丢弃
     */
    private void filterValidTypes(List<ArrayList<Integer>> origin, List<ArrayList<Integer>> filterOut) {
        if (origin == null || filterOut == null) return;
        for (ArrayList<Integer> typeItem : filterOut) {
            for (int i = 0; i < typeItem.size(); i++) {
                boolean isValid = VerifyType.isKnownType(typeItem.get(i));
                if (!isValid) break;
                if (i == typeItem.size() - 1) {
                    origin.add(typeItem);
                }
            }
        }
    }

    /**
     * @param out              每一个 item 之间有二维关系；每一个 item 的类型 id 之间有一维关系
     */
    private void parseTypes(String originTypeFormat, ArrayList<ArrayList<Integer>> out) {
        if (TextUtils.isEmpty(originTypeFormat)) return;
        // String.split drops trailing empty pieces and the loop skips leading or inner empty ones,
        // so "|1,4||18|" yields [[1,4],[18]].
        String[] items = barPattern.split(originTypeFormat.trim());
        //noinspection Convert2streamapi
        for (String item : items) {
            if (TextUtils.isEmpty(item)) continue;
            ArrayList<Integer> typeItem = new ArrayList<>(4);
            parseTypeIds(item, typeItem);
            out.add(typeItem);
        }
    }

    /**
     * 对单个的 |上的 type item 进行解析
     */
    private void parseTypeIds(String typeIdsFormat, ArrayList<Integer> out) {
        String[] typeIds = commaPattern.split(typeIdsFormat.trim());
        for (String typeId : typeIds) {
            // Each piece is added as parsed with no range check here; filterValidTypes decides
            // validity later.
            int type = YodaUtils.parseInt(typeId);
            out.add(type);
        }
    }

    @Override
    public String toString() {
        // Appends Object's default class@hash form after the two lists.
        return "TypeChecker{" +
                "originTypeList=" + originTypeList +
                ", supportTypeList=" + supportTypeList +
                "}" + super.toString();
    }
}
