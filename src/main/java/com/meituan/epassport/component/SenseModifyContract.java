/*
 * Pairs a presenter that submits a modify request from a string map and can be detached with a
 * view that shows loading, errors and success and reports liveness.
 */
package com.meituan.epassport.component;

import java.util.HashMap;

//view 和 presenter接口定义
public interface SenseModifyContract {

    public interface SenseModifyPresenter {

        public void modify(HashMap<String, String> data);

        public void detach();

    }

    public interface SenseModifyView {

        void showLoading2();

        void dismissLoading2();

        void showError(String message);

        void onSuccess();

        boolean isAlive();

    }

}
