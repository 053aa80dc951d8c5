/*
 * Declares the login state a host app exposes and the string action keys for login, logout,
 * registration and account-binding events.
 */
package com.sankuai.erp.xpush.login;

public interface PassportActions {

  /**
   * 判断是否登录
   */
  boolean isLoggedIn();

  boolean isVerified();

  /**
   * When this is non-empty, CookieInterceptor sends it as the login_token cookie; null or empty
   * leaves that cookie out.
   */
  String getToken();

  String getUserId();

  /**
   * 登录成功
   */
  String LOGIN_SUCCESS = "passport.action.login.success";
  /**
   * 登录失败
   */
  String LOGIN_FAIL = "passport.action.login.fail";
  /**
   * 登出之前
   */
  String PRE_LOGOUT = "passport.action.prelogout";
  /**
   * 登出
   */
  String LOGOUT = "passport.action.logout";
  /**
   * 注册成功
   */
  String REGISTER_SUCCESS = "passport.action.register.success";

  /**
   * 注册失败
   */
  String REGISTER_FAIL = "passport.action.register.fail";

  /**
   * 绑定账号成功
   */
  String ACCOUNT_BOUND = "passport.action.account.bound";

}
