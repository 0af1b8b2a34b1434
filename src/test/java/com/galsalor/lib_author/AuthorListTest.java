/*
 * Drives the author list, its tabs and the author search results under Robolectric against a local
 * NewsServer stub that records each request. Every test signs in as a customer unless it signs in
 * again with a different id. The list is opened through IAuthorService from a blank host screen.
 * The tab lists are nested fragments of AuthorFragment, found by their author_key argument. Tests
 * read names from the adapters' data, labels from rows scrolled into view, and request parameters
 * from the stub, settling it after each click so that requests are sent and answered.
 */
package com.galsalor.lib_author;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.activity.AuthorSearchResultActivity;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.fragment.AuthorListFragment;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.netease.nim.yunduo.ui.alert.AlertLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The author list (IAuthorService.startAuthorListActivity, as the news feed's writers row and
 * module grid call it) with follow / unfollow and the author search results: the tabs'
 * lists of the chosen tag, follow at once, unfollow after the dialog's confirmation, visitors
 * sent to sign in, the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorListTest {

    /**
     * The list, the tabs and the search results all load from this path, and the searchType
     * parameter tells their requests apart.
     */
    private static final String LIST = "author/v0/authorList/app";
    /**
     * Follow and unfollow share this path; the type parameter is "1" to follow and "0" to
     * unfollow.
     */
    private static final String FOLLOW = "author/v0/isfocusOperation/app";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start();
        // The default signed-in customer; visitorIsSentToSignInInsteadOfFollowing overwrites it
        // with a visitor id.
        signIn("cust_1001");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void signIn(String customerUuid) {
        // commit writes synchronously, so the new id is in place before the next screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_user", Context.MODE_PRIVATE)
                .edit().putString("sp_customerUuid", customerUuid).commit();
    }

    private AuthorActivity openList(String type, String tagId) {
        FragmentActivity host = ScreenHost.host();
        JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorListActivity(host, type, tagId);
        Intent intent = ScreenHost.nextStarted(host);
        // The service must start AuthorActivity itself; the intent is then built into that
        // activity and settled.
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());
        AuthorActivity screen = ScreenHost.<AuthorActivity>open(intent).get();
        server.settle();
        return screen;
    }

    private static AuthorFragment authorFragment(FragmentActivity screen) {
        // Takes the first AuthorFragment the activity's own fragment manager holds; the tab lists
        // live one level lower.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthorFragment) {
                return (AuthorFragment) f;
            }
        }
        throw new AssertionError("no author fragment");
    }

    /** The list of the tab whose list type is {@code key} (recommended, all, focusOn). */
    private static RecyclerView tab(Fragment parent, String key) {
        // The tab lists are children of AuthorFragment, so its child fragment manager is searched,
        // not the activity's.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof AuthorListFragment && key.equals(f.getArguments().getString("author_key"))) {
                return f.getView().findViewById(R.id.rv_author_list);
            }
        }
        throw new AssertionError("no list " + key);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data list, so authors whose rows are not laid out are included. The
        // cast fails if an item is not an AuthorBean.
        for (Object o : ((BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            out.add(((AuthorBean) o).getNAME());
        }
        return out;
    }

    private static TextView followButton(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_author_follow);
    }

    @Test
    public void observersListShowsTheTaggedAuthorsUnderItsTitle() {
        // Type "1" with tag "111" must send tagId 111, queryType 1, a page size of 20 and the
        // first page as pageNum 0.
        AuthorActivity screen = openList("1", "111");
        RecyclerView titles = screen.findViewById(R.id.rv_author_type);
        // The first visible text of the first title row is the tag's title.
        assertEquals("观察家", texts(row(titles, 0)).get(0));

        AuthorFragment authors = authorFragment(screen);
        // The recommended tab and the all tab hold different lists for the same tag.
        assertEquals(java.util.Arrays.asList("赵观察"), names(tab(authors, "recommended")));
        assertEquals(java.util.Arrays.asList("赵观察", "孙观点"), names(tab(authors, "all")));
        Map<String, String> sent = server.last(LIST);
        assertEquals("111", sent.get("tagId"));
        assertEquals("1", sent.get("queryType"));
        assertEquals("20", sent.get("pageSize"));
        assertEquals("0", sent.get("pageNum"));
        List<String> row = texts(row(tab(authors, "all"), 1));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("孙观点", "3100粉丝", "时事观察家", "关注")));
    }

    @Test
    public void followIsSentAtOnceAndUnfollowAfterTheDialogsConfirmation() {
        AuthorActivity screen = openList("1", "101");
        AuthorFragment authors = authorFragment(screen);
        RecyclerView all = tab(authors, "all");
        // indexOf gives -1 when the author is missing, and row() then fails with "no row at -1".
        int zhang = names(all).indexOf("张记者");

        followButton(all, zhang).performClick();
        // The label switches to the followed text right away, before the server is settled.
        assertEquals("已关注", followButton(all, zhang).getText().toString());
        server.settle();
        Map<String, String> sent = server.last(FOLLOW);
        assertEquals("au_1", sent.get("authorId"));
        assertEquals("1", sent.get("type"));
        // the followed author is read back by every tab, the "关注" tab lists it
        assertEquals("已关注", followButton(all, zhang).getText().toString());
        assertTrue(texts(row(all, zhang)).contains("1521粉丝"));
        // Tabs are found by their label; withText returns null when none matches, so a renamed tab
        // fails here.
        ScreenHost.withText(authors.getView().findViewById(R.id.magic_indicator), "关注").performClick();
        server.settle();
        assertEquals(java.util.Arrays.asList("张记者"), names(tab(authors, "focusOn")));

        // a followed author asks first; cancel keeps the follow
        followButton(all, zhang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count of follow requests is taken before cancelling, so any request that cancel
        // sends would show up as a higher count.
        int follows = server.calls(FOLLOW).size();
        dialog.findViewById(R.id.tv_cancel).performClick();
        server.settle();
        assertFalse(dialog.isShowing());
        assertEquals(follows, server.calls(FOLLOW).size());

        followButton(all, zhang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        server.settle();
        // Confirming sends the unfollow as type "0", the label goes back to the follow text, and
        // the followed tab empties.
        assertEquals("0", server.last(FOLLOW).get("type"));
        assertEquals("关注", followButton(all, zhang).getText().toString());
        assertTrue(names(tab(authors, "focusOn")).isEmpty());
    }

    @Test
    public void aTabShownAgainReloadsItsListOnceAfterAFollow() {
        AuthorActivity screen = openList("1", "101");
        AuthorFragment authors = authorFragment(screen);
        View tabs = authors.getView().findViewById(R.id.magic_indicator);
        // The followed tab is shown, left and shown again, so it has been on screen before the
        // follow that follows.
        ScreenHost.withText(tabs, "关注").performClick();
        server.settle();
        ScreenHost.withText(tabs, "推荐").performClick();
        server.settle();
        ScreenHost.withText(tabs, "关注").performClick();
        server.settle();
        int before = listCalls("focusOn");
        RecyclerView all = tab(authors, "all");
        followButton(all, names(all).indexOf("张记者")).performClick();
        server.settle();
        // One follow must add exactly one request for the followed tab's list, neither none nor a
        // repeat.
        assertEquals(before + 1, listCalls("focusOn"));
        assertEquals(java.util.Arrays.asList("张记者"), names(tab(authors, "focusOn")));
    }

    private int listCalls(String searchType) {
        int n = 0;
        for (stubserver.StubServer.Call c : server.calls(LIST)) {
            // Counts requests whose searchType matches; requests without the parameter are not
            // counted.
            n += searchType.equals(c.params.get("searchType")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void visitorIsSentToSignInInsteadOfFollowing() {
        signIn("tourists_7");
        // the main screen, under every other, answers the sign-in request
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.settle();
        // Clears what the main screen started while it was being set up, so the loop below sees
        // only what the follow click started.
        shadowOf(main).clearNextStartedActivities();
        AuthorActivity screen = openList("1", "101");
        RecyclerView all = tab(authorFragment(screen), "all");

        followButton(all, 0).performClick();
        server.settle();
        List<String> opened = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns and gives null once none are left,
        // which ends the loop.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            opened.add(i.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(AlertLoginActivity.class.getName()));
        // A visitor sends no follow request at all, and the label stays unchanged.
        assertTrue(server.calls(FOLLOW).isEmpty());
        assertEquals("关注", followButton(all, 0).getText().toString());
    }

    @Test
    public void searchOpensTheResultsOfTheKeywordAndAResultOpensTheAuthor() {
        AuthorActivity screen = openList("1", "101");
        EditText input = authorFragment(screen).getView().findViewById(R.id.et_input);
        // The keyword is typed with a leading space and a space inside, and the search action
        // sends it with every space removed, not just trimmed.
        input.setText(" 经济 学家");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent search = ScreenHost.nextStarted(screen);
        assertEquals(AuthorSearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("经济学家", search.getStringExtra("keyWord"));

        AuthorSearchResultActivity results = ScreenHost.<AuthorSearchResultActivity>open(search).get();
        server.settle();
        assertEquals("搜索结果", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = results.findViewById(R.id.rv_author_list);
        assertEquals(java.util.Arrays.asList("王经济", "钱学者"), names(list));
        Map<String, String> sent = server.last(LIST);
        assertEquals("经济学家", sent.get("keyWord"));
        // The results screen sends the cleaned keyword with searchType "all".
        assertEquals("all", sent.get("searchType"));

        row(list, 1).performClick();
        Intent details = ScreenHost.nextStarted(results);
        assertEquals(AuthorDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A search result passes the whole author as a serialized AuthorBean under itemBean, not
        // the authorId string that the service route uses.
        assertEquals("au_5", ((AuthorBean) details.getSerializableExtra("itemBean")).getAuthorId());
    }

    @Test
    public void aKeywordNobodyMatchesShowsNoAuthors() {
        FragmentActivity host = ScreenHost.host();
        // The results screen is opened directly with a keyword that matches no one, without going
        // through the list.
        Intent intent = new Intent(host, AuthorSearchResultActivity.class).putExtra("keyWord", "无此人");
        AuthorSearchResultActivity results = ScreenHost.<AuthorSearchResultActivity>open(intent).get();
        server.settle();
        RecyclerView list = results.findViewById(R.id.rv_author_list);
        assertNotNull(list);
        // No match leaves the list present but empty, and nothing is started.
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(ScreenHost.nextStarted(results));
    }
}
