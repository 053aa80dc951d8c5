// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// one typed call of a service method; clone() makes a fresh copy to run again.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isCanceled();

    void cancel();

    Call<T> clone();

    Request request();
}
