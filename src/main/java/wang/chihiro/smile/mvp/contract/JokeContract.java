/*
 * Defines the joke screen's MVP roles: the presenter asks the model for a joke type and page, and
 * pushes the loaded list or load-more state to the view.
 */
package wang.chihiro.smile.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

import wang.chihiro.smile.mvp.model.entity.ApiResponse;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.model.entity.ResponseBody;

public interface JokeContract {

    interface View extends IView{
        void loadData(List<Joke> list);

        void startLoadMore();
        void endLoadMore();
    }

    interface Presenter extends IPresenter{

        void requestJokes(String type,int page);

    }

    interface Model extends IModel{

        /**
         * When update is true, the implementation evicts the cached page before fetching.
         */
        Observable<ApiResponse<ResponseBody<Joke>>> getJokes(String type, int page, boolean update);

    }
}
