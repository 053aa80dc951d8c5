/*
 * Shared integer constants for response and HTTP status codes. SUCCESS is the value
 * ResponseSubscriber.onNext compares a response's code against.
 */
package com.sankuai.erp.waiter.scanorder.net;

public class StatusCodes {

    // 请求成功
    public static final int SUCCESS = 200;
    /**
     * These equal the HTTP statuses of the same names in ExceptionHandler, which switches on its
     * own copies.
     */
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_MINUS_ONE = -1;
    public static final int CODE_MINUS_TWO = -2;
    public static final int CODE_MINUS_THREE = -3;
    public static final int CODE_MINUS_FOUR = -4;
    public static final int CODE_MINUS_FIVE = -5;

    public static final int TOKEN_INVALID = 41006;
}
