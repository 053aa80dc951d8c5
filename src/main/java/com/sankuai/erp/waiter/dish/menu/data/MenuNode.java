/*
 * Holds one menu slot: its owning category, position index and entry, where a null entry means
 * empty.
 */
package com.sankuai.erp.waiter.dish.menu.data;

public class MenuNode {

    public MenuCateModel owner;

    public int index;

    public BaseMenuInfo item;

    public boolean isEmpty(){
        return item == null;
    }

    public <T extends BaseMenuInfo> T getItem(Class<T> type){
        // The cast is unchecked, so a wrong type surfaces only where the caller uses the result.
        return (T) item;
    }
}
