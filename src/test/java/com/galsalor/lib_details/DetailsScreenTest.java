/*
 * Drives the article details screen and the details module's IDetailsService against the test
 * server in DetailsTestBase. Each test opens an article, acts on its views, calls server.settle to
 * let requests finish, then checks the parameters the server last got for an endpoint path and
 * what the RecyclerView rows show. Rows are identified by item type numbers in screen order, and
 * objects(list, type) reads back the beans of rows of one type. Liking and commenting need a
 * signed-in reader, and reopening an article shows what the server kept, so state is checked as
 * stored, not only as displayed.
 */
package com.galsalor.lib_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Article details, and the details module's service (IDetailsService, registered by DetailsApp). */
@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest extends DetailsTestBase {

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_details);
    }

    /**
     * A plain started FragmentActivity, used as the calling screen when the service opens an
     * article.
     */
    private static Activity host() {
        return org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    private static boolean keyboardShown(Activity a) {
        return org.robolectric.Shadows.shadowOf((android.view.inputmethod.InputMethodManager)
                a.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    /**
     * Fires the send action on the input as the keyboard's send key would, then settles so the
     * posted comment request has completed before any checks.
     */
    private void send(Activity a, String text) {
        EditText input = a.findViewById(R.id.et_input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        server.settle();
    }

    @Test
    public void articleShowsItsBodyCommentsRelatedNewsAndProducts() {
        Activity a = openArticle("n_rec_01", "c_recommend");
        // server.last returns the parameters of the latest call to the given path.
        Map<String, String> asked = server.last("homePage/v0/newsDetails/app");
        assertEquals("n_rec_01", asked.get("id"));
        assertEquals("LB", asked.get("publishChannels"));
        RecyclerView list = rows(a);
        assertEquals(Arrays.asList(0, 17, 3, 4, 6, 7, 7, 7, 13, 8, 9, 9, 9, 19, 20, 10), types(list));
        assertEquals("推荐新闻第1条", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张记者", ((TextView) row(list, 3).findViewById(R.id.tv_author_name)).getText().toString());
        assertEquals("第25条评论", ((TextView) row(list, 5).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("版权所有，未经授权不得转载。", ((TextView) row(list, 15).findViewById(R.id.tv_copyright)).getText().toString());
        // The comment page size "3" matches the three type 7 rows shown.
        assertEquals("3", server.last("homePage/v0/comments/app").get("pageSize"));

        // a related article opens in a new details screen; "more comments" opens all comments
        nextStarted();
        // Row 10 is the first type 9 row, the first related article.
        tapRow(list, 10);
        Intent related = nextStarted();
        assertEquals(DETAILS, screen(related));
        assertEquals("n_rec_02", related.getStringExtra("news_id"));
        tapRow(list, 8);
        Intent all = nextStarted();
        assertEquals(COMMENTS, screen(all));
        // The comments screen takes the id under "newsId", while the details screen above uses
        // "news_id".
        assertEquals("n_rec_01", all.getStringExtra("newsId"));

        // share asks for the article's share card
        a.findViewById(R.id.btn_share).performClick();
        server.settle();
        assertEquals("n_rec_01", server.last("homePage/v0/toArticleShare/app").get("id"));
        assertEquals("c_recommend", server.last("homePage/v0/toArticleShare/app").get("channelUuid"));
    }

    @Test
    public void likeAndCollectAreKeptAndReadBack() {
        signIn("cust_1", "reader");
        Activity a = openArticle("n_rec_02", "c_recommend");
        View like = a.findViewById(R.id.btn_like);
        View collect = a.findViewById(R.id.btn_collection);
        assertFalse(like.isSelected());
        like.performClick();
        collect.performClick();
        server.settle();
        assertTrue(like.isSelected());
        // Type "1" switches like and collection on. Taking the like back below sends "0".
        assertEquals("1", server.last("homePage/v0/identityOperation/app").get("type"));
        assertEquals("1", server.last("homePage/v0/collectionOperation/app").get("type"));

        Activity again = openArticle("n_rec_02", "c_recommend");
        assertTrue(again.findViewById(R.id.btn_like).isSelected());
        assertTrue(again.findViewById(R.id.btn_collection).isSelected());
        List<DetailsBean> head = objects(rows(again), 0);
        // The reopened article's bean shows a praise count of 1, so the like was stored by the
        // server, not only drawn as selected.
        assertEquals(1, head.get(0).getPraiseAmount());

        // taking the like back
        again.findViewById(R.id.btn_like).performClick();
        server.settle();
        assertEquals("0", server.last("homePage/v0/identityOperation/app").get("type"));
        // A third open shows the like as taken back on the server as well.
        assertFalse(openArticle("n_rec_02", "c_recommend").findViewById(R.id.btn_like).isSelected());
    }

    @Test
    public void aVisitorCannotLike() {
        Activity a = openArticle("n_rec_02", "c_recommend");
        a.findViewById(R.id.btn_like).performClick();
        server.settle();
        assertFalse(a.findViewById(R.id.btn_like).isSelected());
        // Without sign-in, the like button changes nothing and no request is sent at all.
        assertTrue(server.calls("homePage/v0/identityOperation/app").isEmpty());
    }

    @Test
    public void likeAndCollectOnAnArticleThatFailedToLoadDoNothing() {
        signIn("cust_1", "reader");
        // An id the server does not know leaves the article unloaded, and both buttons then send
        // nothing.
        Activity a = openArticle("n_no_such", "c_recommend");
        a.findViewById(R.id.btn_like).performClick();
        a.findViewById(R.id.btn_collection).performClick();
        server.settle();
        assertFalse(a.findViewById(R.id.btn_like).isSelected());
        assertTrue(server.calls("homePage/v0/identityOperation/app").isEmpty());
    }

    @Test
    public void aPostedCommentAndAReplyShowAndAreReadBack() {
        signIn("cust_1", "reader");
        Activity a = openArticle("n_rec_01", "c_recommend");
        send(a, "好文章");
        Map<String, String> posted = server.last("homePage/v0/commentSubmit/app");
        assertEquals("n_rec_01", posted.get("id"));
        assertEquals("好文章", posted.get("content"));
        // A top-level comment carries no commentsId. Only replies name the comment they answer.
        assertNull(posted.get("commentsId"));
        RecyclerView list = rows(a);
        List<Integer> types = types(list);
        // The new comment is placed directly after the type 6 row, ahead of the older comments.
        assertEquals(7, (int) types.get(types.indexOf(6) + 1));
        List<DetailsCommentBean> shown = objects(list, 7);
        assertEquals("好文章", shown.get(0).getContent());
        assertEquals("", ((EditText) a.findViewById(R.id.et_input)).getText().toString());
        assertFalse("the keyboard goes down after a post", keyboardShown(a));

        // a reply to the second comment: its reply button brings the keyboard up
        int second = types.indexOf(6) + 2;
        row(list, second).findViewById(R.id.tv_comment).performClick();
        assertTrue(keyboardShown(a));
        send(a, "同意");
        assertEquals("cm_25", server.last("homePage/v0/commentSubmit/app").get("commentsId"));
        List<DetailsCommentBean> now = objects(list, 7);
        // The reply shows as the first son comment of that second comment's bean.
        assertEquals("同意", now.get(1).getSonComments().get(0).getContent());

        // opened again, the comment and the reply come back from the server
        Activity again = openArticle("n_rec_01", "c_recommend");
        List<DetailsCommentBean> back = objects(rows(again), 7);
        assertEquals("好文章", back.get(0).getContent());
        assertEquals("同意", back.get(1).getSonComments().get(0).getContent());
        // The reply read back from the server has level "0".
        assertEquals("0", back.get(1).getSonComments().get(0).getLevel());
    }

    @Test
    public void aSignedInReadersCommentIsFiledUnderTheReader() {
        // signed in as the login screens leave it: the server's session kept in sp_user
        String token = server.server.state().newSession("cust_1001", false).tokenId;
        app().getSharedPreferences("sp_user", android.content.Context.MODE_PRIVATE).edit()
                .putString("sp_customerUuid", "cust_1001").putString("sp_tokenId", token).commit();
        send(openArticle("n_rec_01", "c_recommend"), "好文章");

        List<DetailsCommentBean> back = objects(rows(openArticle("n_rec_01", "c_recommend")), 7);
        assertEquals("好文章", back.get(0).getContent());
        // under the account's nickname, not its customer id
        assertEquals("小张", back.get(0).getNickName());
    }

    @Test
    public void repliesUnfoldPageByPage() {
        Activity a = openArticle("n_rec_01", "c_recommend");
        RecyclerView list = rows(a);
        int first = types(list).indexOf(7);
        RecyclerView replies = row(list, first).findViewById(R.id.rv_comment_refer);
        // The nested list must be laid out before its view holders can be looked up by position.
        layout(replies);
        // Two preview replies plus a type 15 row that loads more.
        assertEquals("two replies and the more row", Arrays.asList(16, 16, 15), types(replies));

        replies.findViewHolderForAdapterPosition(2).itemView.performClick();
        server.settle();
        // The row's nested list is looked up again after each load, since the row may have been
        // rebound.
        replies = row(list, first).findViewById(R.id.rv_comment_refer);
        assertEquals("0", server.last("homePage/v0/commentsForSelf/app").get("pageNum"));
        // The two preview replies give way to page 0's ten replies plus the more row, making 11.
        // Tapping that row at position 10 loads page 1, which brings the count to all 12 replies
        // and drops the more row.
        assertEquals(11, replies.getAdapter().getItemCount());
        layout(replies);
        replies.findViewHolderForAdapterPosition(10).itemView.performClick();
        server.settle();
        replies = row(list, first).findViewById(R.id.rv_comment_refer);
        assertEquals("1", server.last("homePage/v0/commentsForSelf/app").get("pageNum"));
        assertEquals("all twelve, no more row", 12, replies.getAdapter().getItemCount());
        layout(replies);
        // After both pages, position 0 holds the twelfth reply.
        assertEquals("回复者12：第12条回复", ((TextView) replies.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_refer_content)).getText().toString());
    }

    @Test
    public void detailsServiceOpensTheArticleWithItsTitle() {
        IDetailsService service = JGServiceFactory.getInstance().getService(IDetailsService.class);
        assertNotNull("DetailsApp registers the details service", service);
        // as an advert row in the news list asks for it, from the screen it is on
        service.startDetailsMainActivity(host(), "n_rec_03", "0", "推荐");
        // launchNext starts the activity that the service asked to open.
        Activity a = launchNext();
        TextView title = a.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("推荐", title.getText().toString());
        assertEquals("n_rec_03", server.last("homePage/v0/newsDetails/app").get("id"));
    }

    @Test
    public void anUnsubscribedEPaperArticleOffersTheSubscription() {
        JGServiceFactory.getInstance().getService(IDetailsService.class).startDetailsMainActivity(host(), "ep_1", "1", "电子报");
        Activity a = launchNext();
        assertEquals("ep_1", server.last("products/categorys/v0/getArticleElectronicInfo/app").get("articleElectronicUuid"));
        // Only four rows, ending in type 18, with no comment or related rows.
        assertEquals(Arrays.asList(0, 17, 3, 18), types(rows(a)));
        assertEquals("<p>电子报正文。</p>", ((DetailsNewsletterBean) objects(rows(a), 0).get(0)).getContent());
        // The bottom menu is hidden for this article.
        assertEquals(View.GONE, a.findViewById(R.id.ll_menu).getVisibility());
    }
}
