/*
 * Retrofit service for GET /pos/info, returning one DeviceInfo wrapped in ApiResponse.
 */
package sankuai.erp.actions.scan;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PosInfoApi {

    @GET("/pos/info")
    Call<ApiResponse<DeviceInfo>> fetchDeviceInfo();
}
