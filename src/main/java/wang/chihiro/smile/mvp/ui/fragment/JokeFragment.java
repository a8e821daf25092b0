/*
 * Shows a paged list of jokes of one type in a pull-to-refresh RecyclerView, rendering each item
 * as HTML text or as an image. initData reads the type argument and sets up the refresh header and
 * the list. It then restores the list and page number cached in Hawk under type-specific keys, or
 * starts an automatic refresh when nothing is cached. The refresh and load-more listeners set
 * mPage and ask the presenter for that page, and the presenter answers through loadData,
 * hideLoading and endLoadMore. onDestroyView writes the current list and page back to Hawk so a
 * later view of the same type resumes there.
 */
package wang.chihiro.smile.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtano.timesincetextview.TimeSinceTextView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import wang.chihiro.smile.R;
import wang.chihiro.smile.app.common.AppUtility;
import wang.chihiro.smile.app.util.DynamicTimeFormat;
import wang.chihiro.smile.app.util.ImageLoaderUtil;
import wang.chihiro.smile.mvp.contract.JokeContract;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.presenter.JokePresenter;
import wang.chihiro.smile.mvp.ui.widget.ShowMaxImageView;

public class JokeFragment extends BaseFragment<JokeContract.Presenter>
        implements JokeContract.View {
    private static boolean isFirstEnter = true;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private QuickAdapter mAdapter;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    /**
     * Last page requested; while it is 1 the next loadData replaces the list instead of appending
     * to it.
     */
    private int mPage = 1;

    /**
     * Read from the arguments in initData; it picks the Hawk keys, the request parameter and the
     * item layout, where 1 means text and any other value means image.
     */
    private int mType;

    /**
     * The type travels in the arguments bundle under "type" so initData can read it back.
     */
    public static Fragment newInstance(int type) {
        JokeFragment fragment = new JokeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public JokeContract.Presenter obtainPresenter() {
        return new JokePresenter(ArtUtils.obtainAppComponentFromContext(getContext()), this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_joke, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing argument falls back to 1, which renders items as text.
        mType = getArguments().getInt("type", 1);

        // The refresh layout is set up first because autoRefresh below fires the listener
        // installed there, and the adapter must exist before cached data is added.
        initRefreshLayout();
        initRecyclerView();

        // A null list and an empty list both trigger a fresh load. Otherwise the saved page is
        // restored so load-more continues after it, e.g. saved page 3 makes the next load-more
        // request page 4.
        List<Joke> jokes = Hawk.get(AppUtility.getJokesKey(mType));
        if (jokes != null) {
            if (jokes.size() > 0) {
                mPage = Hawk.get(AppUtility.getJokePageKey(mType), 1);
                Logger.d("Jokes count : " + jokes.size() + " - page : " + mPage);
                mAdapter.addData(jokes);
            } else {
                mRefreshLayout.autoRefresh();
            }
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initRecyclerView() {
        mAdapter = new QuickAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
    }

    private void initRefreshLayout() {
        // Random offset below 604800000 ms (seven days), so the header's last-update time lands
        // somewhere in the past week.
        int delta = new Random().nextInt(604800000); //时间偏移
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        mDrawableProgress = mClassicsHeader.getProgressView().getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        // Pull-to-refresh restarts at page 1 so that loadData swaps in the new list.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            mPresenter.requestJokes(String.valueOf(mType), mPage);
        });

        // The page is incremented before the request, so loadData sees a value above 1 and
        // appends.
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            mPage++;
            mPresenter.requestJokes(String.valueOf(mType), mPage);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old entry is deleted before the adapter's current list and page are stored under the
        // same type keys that initData reads.
        Hawk.delete(AppUtility.getJokesKey(mType));
        Logger.d(mType + " - onDestroyView / size : " + mAdapter.getData().size());
        Hawk.put(AppUtility.getJokesKey(mType), mAdapter.getData());
        Hawk.put(AppUtility.getJokePageKey(mType), mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {
        // Stops the footer's load-more state once the presenter reports the load has ended.
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void loadData(List<Joke> jokes) {
        // Page 1 results replace everything, while later pages are appended below the existing
        // items.
        if (mPage == 1) {
            mAdapter.replaceData(jokes);
        } else {
            mAdapter.addData(jokes);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the header's refresh animation, whether it came from a pull or from autoRefresh.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleMessage(Message message) {

    }


    /**
     * Inner (non-static) class so convert can read mType and the fragment's context.
     */
    public class QuickAdapter extends BaseQuickAdapter<Joke, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.list_joke_item);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Joke item) {
            TimeSinceTextView timeSinceTextView = viewHolder.getView(R.id.tv_timestamp);
            // The ct string is turned into a Date by TimeUtils.string2Date, and the view shows the
            // time elapsed since then.
            timeSinceTextView.setDate(TimeUtils.string2Date(item.ct));

            viewHolder.setText(R.id.tv_title, item.title);

            if (mType == 1) { //文本
                viewHolder.setVisible(R.id.img_container, false);
                viewHolder.setVisible(R.id.tv_text, true);
                viewHolder.setText(R.id.tv_text, Html.fromHtml(item.text));
            } else { //图片
                viewHolder.setVisible(R.id.img_container, true);
                viewHolder.setVisible(R.id.tv_text, false);

                // The progress indicator and the gif badge are shown only when the image URL
                // contains "gif".
                viewHolder.setVisible(R.id.progress, item.img.contains("gif"));
                viewHolder.setVisible(R.id.img_gif, item.img.contains("gif"));

                ShowMaxImageView pictureView = viewHolder.getView(R.id.iv_picture);
                // Sets a fixed 250 dp height before loading, so the row has a size until the image
                // arrives.
                pictureView.getLayoutParams().height = SizeUtils.dp2px(250);
                ImageLoaderUtil.loadImage(getContext(), item.img, new DrawableImageViewTarget(pictureView) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        //获取屏幕的宽高
                        int screenWidth = ScreenUtils.getScreenWidth();
                        int screenHeight = ScreenUtils.getScreenHeight();

                        //获取缩放比例
                        float ratio = screenHeight / (float) screenWidth;
                        // The height is the image's intrinsic width scaled by the screen's
                        // height-to-width ratio. For example, on a 1080x1920 screen the ratio is
                        // about 1.778, so a 600 px wide image gets ceil(1066.67) = 1067 px.
                        int actualHeight = (int) Math.ceil(resource.getIntrinsicWidth() * ratio);
                        //改变当前imageview的高
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight);
                        // Replaces the layout params with full-width RelativeLayout params at the
                        // computed height.
                        viewHolder.getView(R.id.iv_picture).setLayoutParams(params);
                        // Once the image is ready, the gif badge is hidden again.
                        viewHolder.setVisible(R.id.img_gif, false);
                    }
                });
            }
        }
    }

}
