/*
 * Paged body inside ApiResponse.data. The item list is read from contentlist, and paging counters
 * sit beside it.
 */
package wang.chihiro.smile.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseBody<T> {
    @SerializedName("ret_code")
    public int retCode;
    @SerializedName("contentlist")
    public List<T> contentList;
    public int allPages;
    public int maxResult;
    public int allNum;
    public int currentPage;

}
