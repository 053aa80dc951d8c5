/*
 * Single shared, stateless transformer that delegates to ResponseTransformer.mapBizResponse,
 * keeping the whole BizApiResponse on success and turning failures into ServerException. The
 * private constructor and the eager INSTANCE give every caller the same object.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.Observable;

/**
 * 用来统一处理Http的各种错误信息的。
 * BizApiResponse 数据体的实体类
 * T 函数方法返回的实体类
 *
 */
public final class SingletonResponseTransformer implements Observable.Transformer<BizApiResponse, BizApiResponse> {

    private static final SingletonResponseTransformer INSTANCE = new SingletonResponseTransformer();

    private SingletonResponseTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable call(Observable responseObservable) {
        return ResponseTransformer.mapBizResponse(responseObservable);
    }

}
