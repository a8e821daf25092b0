/*
 * Runs the whole app under Robolectric against a local JokesServer, which the smile.api property
 * points it at, and launches MainActivity. Tests then wait by polling, running the main looper and
 * drawing the window between checks. Helpers reach the joke list, the refresh header and the shown
 * fragment, and pull fakes a swipe with one down and one up event. Assertions read both views and
 * the server's recorded request paths, so they depend on how many requests the app sends and in
 * what order.
 */
package wang.chihiro.smile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.leakcanary.RefWatcher;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import jokes.JokesServer;

import me.jessyan.art.utils.ArtUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wang.chihiro.smile.mvp.ui.activity.MainActivity;
import wang.chihiro.smile.mvp.ui.fragment.JokeFragment;

import static android.os.Looper.getMainLooper;
import static android.view.Gravity.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application is created lazily, after startServer has set smile.api, and native graphics make
 * draw yield real pixels for the saved screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JokesTest {
    private JokesServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new JokesServer();
        System.setProperty("smile.api", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 turns of 20 ms, about 20 s, each running queued main-looper work and drawing
        // the window; the final assert fails the test if done never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            screen();
        }
        assertTrue(done.getAsBoolean());
    }

    private Bitmap screen() {
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        return screen;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    private <T extends View> T view(int position, int id) {
        // Null when that position has no laid-out view, which is why callers wait for it before
        // casting.
        View item = list().getLayoutManager().findViewByPosition(position);
        return item == null ? null : item.findViewById(id);
    }

    private ViewGroup header() {
        // The refresh layout's first child is its header; a refresh has ended once it is GONE, and
        // its child 1 is the last-update text.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.refreshLayout)).getChildAt(0);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void pull(int dy) {
        View layout = activity.findViewById(R.id.refreshLayout);
        // One down at y 200 and one up dy pixels away: positive dy pulls down to refresh, negative
        // pushes up to load more.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 200 + dy, 0));
    }

    private void loadMore() throws InterruptedException {
        // The push must come at the end of the list, so it first waits until nothing is left to
        // scroll down.
        list().scrollToPosition(count() - 1);
        await(() -> !list().canScrollVertically(1));
        pull(-300);
    }

    private void select(int menuItemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItemId, 0);
    }

    /** The start (see README): prints the title and jokes shown, saves target/screen.png. */
    @Test
    public void start() throws Exception {
        launch();
        // The leak watcher must be stored as RefWatcher.DISABLED in the app component's extras
        // under its class name.
        assertEquals(RefWatcher.DISABLED, ArtUtils.obtainAppComponentFromContext(activity).extras().get(RefWatcher.class.getName()));
        // Waits for a second row whose fade-in is done, alpha 1, so the screenshot shows rows
        // fully drawn.
        await(() -> list().getChildCount() > 1 && list().getChildAt(1).getAlpha() == 1);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < list().getChildCount(); i++) {
            System.out.println("Joke: " + ((TextView) view(i, R.id.tv_title)).getText());
        }
        screen().compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        assertEquals("The programmer's wife", ((TextView) view(0, R.id.tv_title)).getText().toString());
        // The first joke's time reads as relative, ending in " ago"; its text carries exactly one
        // StyleSpan and its picture area is hidden.
        assertTrue(((TextView) view(0, R.id.tv_timestamp)).getText().toString().endsWith(" ago"));
        Spanned joke = (Spanned) ((TextView) view(0, R.id.tv_text)).getText();
        assertEquals(1, joke.getSpans(0, joke.length(), StyleSpan.class).length);
        assertEquals(View.GONE, view(0, R.id.img_container).getVisibility());
    }

    @Test
    public void pullToRefreshReplacesTheListWithPageOne() throws Exception {
        launch();
        await(() -> count() == 2);
        pull(300);
        // The refresh is request 2, and the header going back to GONE marks its end.
        await(() -> server.requests.size() == 2 && header().getVisibility() == View.GONE);
        assertTrue(server.requests.get(1).endsWith("&page=1"));
        assertEquals(2, count());
        assertTrue(((TextView) header().getChildAt(1)).getText().toString().matches("更新于 \\d\\d:\\d\\d"));
    }

    @Test
    public void animatedJokesShowTheirBadgeUntilLoadedAndPicturesAreSizedToTheScreen() throws Exception {
        launch();
        select(R.id.nav_dyimg);
        await(() -> view(0, R.id.iv_picture) != null);
        ImageView gif = view(0, R.id.iv_picture);
        View badge = view(0, R.id.img_gif);
        // Either outcome is allowed, as the GIF may already be loaded here; the badge must show
        // only while no drawable is set.
        assertEquals(gif.getDrawable() == null ? View.VISIBLE : View.GONE, badge.getVisibility());
        await(() -> gif.getDrawable() != null);
        assertEquals(View.GONE, badge.getVisibility());
        // A GIF keeps its progress view shown even once loaded, while a still picture hides it, as
        // checked below.
        assertEquals(View.VISIBLE, view(0, R.id.progress).getVisibility());
        select(R.id.nav_img);
        await(() -> view(0, R.id.iv_picture) != null && ((ImageView) view(0, R.id.iv_picture)).getDrawable() != null);
        ImageView picture = view(0, R.id.iv_picture);
        float ratio = ScreenUtils.getScreenHeight() / (float) ScreenUtils.getScreenWidth();
        // Height is the drawable's width times screen height over width, rounded up: on a 1080 by
        // 1920 screen, a 300 px wide drawable gives ceil(533.33) = 534.
        assertEquals((int) Math.ceil(picture.getDrawable().getIntrinsicWidth() * ratio), picture.getLayoutParams().height);
        assertEquals(View.GONE, view(0, R.id.progress).getVisibility());
    }

    @Test
    public void drawerSwitchesTypeAndTitleAndBackClosesItFirst() throws Exception {
        launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        await(() -> drawer.isDrawerOpen(START));
        select(R.id.nav_img);
        assertEquals(activity.getString(R.string.joke_img), activity.getSupportActionBar().getTitle());
        assertEquals(2, shown().getArguments().getInt("type"));
        await(() -> !drawer.isDrawerOpen(START));
        drawer.openDrawer(START);
        await(() -> drawer.isDrawerOpen(START));
        // The first back only closes the open drawer and leaves the activity running; the next one
        // finishes it.
        activity.onBackPressed();
        await(() -> !drawer.isDrawerOpen(START) && !activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorsShowTheServersMessageOrAreRetriedThenHandledAndTheListStays() throws Exception {
        launch();
        await(() -> count() == 2);
        ((JokeFragment) shown()).obtainPresenter().requestJokes("4", 1);
        await(() -> "No jokes of type 4".equals(ShadowToast.getTextOfLatestToast()));
        // Set so the refresh below fails, is retried and ends in the error handler's log.
        server.failing = true;
        long start = System.currentTimeMillis();
        pull(300);
        await(() -> !ShadowLog.getLogsForTag("RxErrorHandler").isEmpty() && header().getVisibility() == View.GONE);
        // Six requests: the first load, the type 4 call and four tries of the refresh; at least 6
        // s passing shows the retries wait between tries.
        assertEquals(6, server.requests.size());
        assertTrue(System.currentTimeMillis() - start >= 6000);
        assertEquals(2, count());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndTheTabComesBackFromHawkWithoutARequest() throws Exception {
        launch();
        await(() -> count() == 2);
        loadMore();
        await(() -> view(2, R.id.tv_title) != null);
        assertTrue(server.requests.get(1).endsWith("&page=2"));
        assertEquals("Calendar", ((TextView) view(2, R.id.tv_title)).getText().toString());
        select(R.id.nav_img);
        // Coming back rebuilds the text tab, which must show all three jokes again.
        select(R.id.nav_text);
        await(() -> count() == 3);
        loadMore();
        await(() -> server.requests.stream().anyMatch(r -> r.matches("/341-1\\?.*&page=3")));
        // Exactly three /341-1 requests, pages 1 to 3, so the return to the tab sent none and
        // still knew page 2 was loaded.
        assertEquals(3, server.requests.stream().filter(r -> r.startsWith("/341-1")).count());
    }

    @Test
    public void chosenItemSurvivesRecreation() {
        launch();
        select(R.id.nav_dyimg);
        // recreate puts a new activity instance in the controller, so activity is fetched again.
        controller.recreate();
        activity = controller.get();
        assertEquals(R.id.nav_dyimg, ((NavigationView) activity.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
        assertEquals(3, shown().getArguments().getInt("type"));
    }
}
