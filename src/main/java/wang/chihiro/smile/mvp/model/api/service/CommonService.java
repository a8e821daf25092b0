/*
 * Retrofit description of the joke endpoint. The caller's type string fills the path segment, and
 * the page goes in as a query parameter.
 */
package wang.chihiro.smile.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import wang.chihiro.smile.mvp.model.entity.ApiResponse;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.model.entity.ResponseBody;

public interface CommonService {
    @GET("/341-{path}?showapi_appid=YOUR_APP_ID&showapi_sign=YOUR_APP_SIGN")
    Observable<ApiResponse<ResponseBody<Joke>>> getJokes(@Path("path") String path, @Query("page") int page);

}
