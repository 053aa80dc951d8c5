/*
 * Retrofit GET endpoints each returning an ApiResponse of TokenConfig; getToken has type 2 in its
 * path, while getTokenByType puts the given type there.
 */
package sankuai.erp.actions.pay;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ThirdPartyTokenApi {
    @GET("/api/v1/thirdparty/token/business/2")
    Call<ApiResponse<TokenConfig>> getToken();

    @GET("/api/v1/thirdparty/token/business/{type}")
    Call<ApiResponse<TokenConfig>> getTokenByType(@Path("type") int type);
}
