/*
 * Gson wrapper for every response, holding the result code, the error message and a typed body.
 */
package wang.chihiro.smile.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import wang.chihiro.smile.mvp.model.api.Api;

public class ApiResponse<T> {

    @SerializedName("showapi_res_code")
    public  String code;
    @SerializedName("showapi_res_error")
    public  String msg;

    @SerializedName("showapi_res_body")
    public T data;

    /**
     * The code must be present, because equals is called on it.
     */
    public boolean isSuccess(){
        return code.equals(Api.RequestSuccess);
    }

}
