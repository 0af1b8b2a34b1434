/*
 * Exercises news search opened by its router path: the list of history and hot keywords shown
 * before any search, keyword searches fired from the keyboard's search action, and the results
 * pager, whose pages are fragments with their own lists. It then follows taps into an article, a
 * short video with its player and author page, and the tab switch of a more row. openSearch,
 * searchFromKeyboard and page form the path every test takes: open the screen, type and submit,
 * then fetch one page's RecyclerView. Results are checked through row view-type sequences and
 * through the parameters the stub server recorded for searchListData calls, filtered to type "all"
 * where several kinds are sent.
 */
package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.activity.NewSearchActivity;
import com.galsalor.lib_search.bean.ArticleSearchBean;
import com.galsalor.lib_search.bean.VideoSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * News search, as the author tab opens it (ARouter path "lib_search/new_search"): history and
 * hot keywords, a keyword searched from the keyboard, results by kind, taps.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SmallTestBase {

    private NewSearchActivity openSearch() {
        // The screen is reached by its router path string rather than by a class name, with no
        // extras.
        ARouter.getInstance().jumpActivity("lib_search/new_search", null);
        return open(nextStarted());
    }

    private void searchFromKeyboard(NewSearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.et_input);
        // setText alone does not search; onEditorAction with IME_ACTION_SEARCH acts as the
        // keyboard's search button, then the main looper is idled for posted UI work and settle()
        // runs.
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private static RecyclerView page(NewSearchActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_list);
        // instantiateItem on the pager's adapter gives the fragment for that index; its view must
        // already exist, otherwise getView() returns null and the lookup of rv_list fails.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void keywordSearchShowsEveryKindAndOpensAnArticle() {
        NewSearchActivity screen = openSearch();
        RecyclerView before = screen.findViewById(R.id.rv_search_list);
        // no history yet: the hot keywords under their title
        assertEquals(Arrays.asList(1, 0, 0, 0, 0, 0), types(before));

        searchFromKeyboard(screen, "造船");
        // Page 0 is the tab holding every kind of result.
        RecyclerView all = page(screen, 0);
        // articles (title, hits, more), images (title, hits, more); no video holds the keyword
        assertEquals(Arrays.asList(4, 1, 7, 5, 3, 3, 8), types(all));
        // The first article hit is ch_01, the id the tap below must pass on.
        List<ArticleSearchBean> articles = objects(all, 1);
        assertEquals("ch_01", articles.get(0).getId());
        StubServer.Call allCall = null;
        // Calls for other types are skipped; the loop keeps the last recorded call of type "all"
        // and checks the keyword it carried.
        for (StubServer.Call c : calls("homePage/v0/searchListData/app")) {
            if ("all".equals(c.params.get("type"))) {
                allCall = c;
            }
        }
        assertEquals("造船", allCall.params.get("keyWord"));

        // Row 1 is the first article hit, and tapping it opens the details screen with that
        // article's id.
        tapRow(all, 1);
        Intent details = nextStarted(screen);
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", details.getComponent().getClassName());
        assertEquals("ch_01", details.getStringExtra("news_id"));
    }

    @Test
    public void aShortVideoPlaysWithItsPraiseStateAndMoreSwitchesTab() {
        NewSearchActivity screen = openSearch();
        searchFromKeyboard(screen, "ESG");
        RecyclerView all = page(screen, 0);
        // Of the video beans, the loop keeps the last one whose showType is "2".
        List<VideoSearchResult> videos = objects(all, 2);
        VideoSearchResult shortVideo = null;
        for (VideoSearchResult v : videos) {
            if ("2".equals(v.getShowType())) {
                shortVideo = v;
            }
        }
        // tapRow needs a position, so find maps the bean back to its adapter item by identity, and
        // indexOf on the adapter's list gives the row.
        int row = ((com.galsalor.lib_common.adapter.BaseRecyclerAdapter<?>) all.getAdapter()).getList().indexOf(find(all, shortVideo));
        tapRow(all, row);
        Intent play = nextStarted(screen);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", play.getComponent().getClassName());
        // authorId, id, fileId, playAmount, title, praise amount, praise state
        assertEquals("au_video_1", play.getStringExtra("pusher_id"));
        assertEquals("sv_02", play.getStringExtra("room_id"));
        assertEquals("5285890800000000002", play.getStringExtra("file_id"));
        assertEquals("2048", play.getStringExtra("member_count"));
        assertEquals("一分钟看懂ESG", play.getStringExtra("title_name"));
        // Counts and flags travel as strings in the extras; isPraise "1" is the praise state sent
        // to the player.
        assertEquals("88", play.getStringExtra("praise"));
        assertEquals("1", play.getStringExtra("isPraise"));
        // the player reads the counts sent as text as numbers
        android.app.Activity player = open(play);
        assertEquals("88", ((android.widget.TextView) player.findViewById(com.netease.nim.yunduo.R.id.live_like_num_text)).getText().toString());
        // the video and its author are known to the player's server: the author header and the share
        assertEquals("视频编辑部", ((android.widget.TextView) player.findViewById(com.netease.nim.yunduo.R.id.anchor_tv_broadcasting_time)).getText().toString());
        // The share icon opens a dialog after settle(); getLatestDialog returns the newest dialog,
        // so the check is that this one is showing.
        player.findViewById(com.netease.nim.yunduo.R.id.live_share_img).performClick();
        settle();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the share board", share != null && share.isShowing());
        // the author header opens the author's page, its 视频 tab the author's two videos
        share.dismiss();
        // The board is dismissed before the header is tapped, and the author screen is the next
        // intent the player started.
        player.findViewById(com.netease.nim.yunduo.R.id.layout_live_pusher_info).performClick();
        androidx.fragment.app.FragmentActivity author = open(nextStarted(player));
        tapRow((RecyclerView) author.findViewById(com.galsalor.lib_author.R.id.rv_works_type_list), 1);
        settle();
        RecyclerView works = null;
        // The video tab's fragment is picked out of everything the author screen holds by its
        // works_key argument "vdo".
        for (Fragment f : author.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galsalor.lib_author.fragment.ChildWorksListFragment && "vdo".equals(f.getArguments().getString("works_key"))) {
                works = f.getView().findViewById(com.galsalor.lib_author.R.id.rv_works_list);
            }
        }
        assertEquals(2, works.getAdapter().getItemCount());

        List<Integer> types = types(all);
        // Tapping the first row of type 9 moves the pager to page 3 within the same screen.
        tapRow(all, types.indexOf(9));
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vp_list)).getCurrentItem());
    }

    @Test
    public void keywordsAreRememberedAndCanBeCleared() {
        NewSearchActivity first = openSearch();
        // The first screen's search stores the keyword, and the second screen, opened afterwards,
        // starts with the history row, type 2.
        searchFromKeyboard(first, "新能源");

        NewSearchActivity again = openSearch();
        RecyclerView before = again.findViewById(R.id.rv_search_list);
        assertEquals(Integer.valueOf(2), types(before).get(0));
        // the searched keyword leads the hot list now
        assertEquals("新能源", objects(before, 0).get(0));
        // ll_records holds one child per keyword, and child 0 is the one just searched.
        android.widget.LinearLayout records = row(before, 0).findViewById(R.id.ll_records);
        assertEquals("新能源", ((android.widget.TextView) records.getChildAt(0)).getText().toString());

        // the hot title row is no keyword: tapping it searches nothing
        int searches = calls("homePage/v0/searchListData/app").size();
        // The searchListData call count is taken before and after tapping the type-1 title row; an
        // equal count shows that no search was sent.
        tapRow(before, types(before).indexOf(1));
        settle();
        assertEquals(searches, calls("homePage/v0/searchListData/app").size());

        // The delete icon on the history row sends one delSearchHistory call, and the history row
        // leaves the same list without reopening it.
        row(before, 0).findViewById(R.id.iv_delete).performClick();
        settle();
        assertEquals(1, calls("homePage/v0/delSearchHistory/app").size());
        assertEquals(-1, types(before).indexOf(2));
        // The last recorded searchHistory reply still names the keyword.
        List<StubServer.Call> history = calls("homePage/v0/searchHistory/app");
        assertTrue(history.get(history.size() - 1).reply.contains("新能源"));
    }

    @Test
    public void aPageShownAgainSearchesOnceForANewKeyword() {
        NewSearchActivity screen = openSearch();
        searchFromKeyboard(screen, "推荐新闻");
        ViewPager pager = screen.findViewById(R.id.vp_list);
        // Switching to page 3 and back to page 0, with the looper idled after each, makes page 0
        // show again before the second keyword is searched.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        settle();

        int before = countAll();
        searchFromKeyboard(screen, "深度报道");
        // Exactly one more "all" search is expected, so showing the page again and the new keyword
        // together must not send two.
        assertEquals(before + 1, countAll());
        // Page 0 then holds the new keyword's two article hits.
        List<ArticleSearchBean> articles = objects(page(screen, 0), 1);
        assertEquals(2, articles.size());
    }

    private int countAll() {
        // Counts only searchListData calls of type "all" and ignores the other result types.
        int n = 0;
        for (StubServer.Call c : calls("homePage/v0/searchListData/app")) {
            if ("all".equals(c.params.get("type"))) {
                n++;
            }
        }
        return n;
    }

    private static Object find(RecyclerView list, Object object) {
        for (Object o : ((com.galsalor.lib_common.adapter.BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            // Compares with == rather than equals, so only the very bean instance taken from the
            // adapter matches; with no match the result is null, and indexOf on it gives -1.
            if (((com.galsalor.lib_common.adapter.bean.ItemBean) o).getObject() == object) {
                return o;
            }
        }
        return null;
    }
}
