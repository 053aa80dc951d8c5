// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// the result of an asynchronous call.
package com.sankuai.meituan.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
