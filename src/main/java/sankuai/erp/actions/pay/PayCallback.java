/*
 * Declares three outcome callbacks: error, failure (each with code and message), or success.
 */
package sankuai.erp.actions.pay;

public interface PayCallback {
    void onError(int code, String message);

    void onFailure(int code, String message);

    void onSuccess();
}
