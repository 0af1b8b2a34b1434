package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsalor.lib_character.R;
import com.galsalor.lib_character.activity.CharacterActivity;
import com.galsalor.lib_character.activity.CharacterDetailsActivity;
import com.galsalor.lib_character.bean.CharacterBean;
import com.galsalor.lib_character.bean.DetailsRecommendedBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.router.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * "本期人物" list, as the news home's module grid opens it (ARouter by class name, with its title),
 * and a person's details, opened from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterTest extends SmallTestBase {

    private CharacterActivity openList() {
        Bundle extras = new Bundle();
        extras.putString("title", "本期人物");
        ARouter.getInstance().jumpActivity("com.galsalor.lib_character.activity.CharacterActivity", extras);
        // open builds the activity from the intent ARouter recorded, so the screen receives the
        // title extra as if it had been launched normally.
        return open(nextStarted());
    }

    @Test
    public void listShowsTheNewestPersonInTheHeaderThenTheOthers() {
        CharacterActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.rv_character_list);

        // Expected order: the type 0 header, one type 2 row, then four type 1 rows.
        assertEquals(Arrays.asList(0, 2, 1, 1, 1, 1), types(list));
        CharacterBean header = (CharacterBean) ((ItemBean) ((BaseRecyclerAdapter<?>) list.getAdapter()).getList().get(0)).getObject();
        assertEquals("ch_01", header.getId());
        // Once the first load has settled, the spinner must be off again.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.srl_layout)).isRefreshing());
        // pageNum 0 is the first page of the thisFigure endpoint.
        assertEquals("0", last("homePage/v0/thisFigure/app").get("pageNum"));
        // Row 2 is the first type 1 row, and its introduction text comes from the server's person
        // data.
        TextView intro = row(list, 2).findViewById(R.id.tv_introduction);
        assertEquals("从零开始的国产芯片之路。", intro.getText().toString());
    }

    @Test
    public void pullingDownReloadsTheSameRows() {
        CharacterActivity screen = openList();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srl_layout);
        RecyclerView list = screen.findViewById(R.id.rv_character_list);
        // The spinner is switched on first, so the test can see the reload switch it off again.
        refresh.setRefreshing(true);
        // the list's pull-down listener
        try {
            // SwipeRefreshLayout keeps its listener in a private field with no getter, so it is
            // read by reflection and called directly, as a pull-down gesture would call it. If the
            // library renames that field, this step fails with an AssertionError.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // settle lets the reload's request and reply run before the calls are counted.
        settle();
        // Two calls: the one made on opening and the one from the refresh.
        assertEquals(2, calls("homePage/v0/thisFigure/app").size());
        // The same type order after reloading means the rows were replaced, not appended.
        assertEquals(Arrays.asList(0, 2, 1, 1, 1, 1), types(list));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tappingAPersonOpensTheDetailsWithTheArticle() {
        CharacterActivity screen = openList();
        // Row 3 is the second type 1 row, the person ch_03.
        tapRow((RecyclerView) screen.findViewById(R.id.rv_character_list), 3);
        Intent intent = nextStarted(screen);
        assertEquals(CharacterDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen receives the person's id under news_id.
        assertEquals("ch_03", intent.getStringExtra("news_id"));

        CharacterDetailsActivity details = open(intent);
        // Opening the details screen sends newsDetails with that id, and also newsRecommend,
        // checked below.
        assertEquals("ch_03", last("homePage/v0/newsDetails/app").get("id"));
        TextView content = details.findViewById(R.id.tv_content);
        // The whole text is passed as the message, so a mismatch shows the content that was shown.
        assertTrue(content.getText().toString(), content.getText().toString().contains("在山里教书的第二十个年头。"));
        assertNotNull(last("homePage/v0/newsRecommend/app"));

        details.findViewById(R.id.btn_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void theDetailsRecommendTheChannelsNewestArticles() {
        CharacterActivity screen = openList();
        tapRow((RecyclerView) screen.findViewById(R.id.rv_character_list), 3);
        CharacterDetailsActivity details = open(nextStarted(screen));
        RecyclerView recommends = details.findViewById(R.id.recommends);

        // The recommended list is one type 8 row followed by three type 9 rows.
        assertEquals(Arrays.asList(8, 9, 9, 9), types(recommends));
        // objects keeps only type 9 rows, so index 0 is the first article, which sits in row 1.
        DetailsRecommendedBean first = SmallTestBase.<DetailsRecommendedBean>objects(recommends, 9).get(0);
        assertEquals("推荐新闻第1条", first.getTitle());
        // Row 1 is that first article, so its tap must open an intent carrying n_rec_01.
        tapRow(recommends, 1);
        assertEquals("n_rec_01", nextStarted(details).getStringExtra("news_id"));
    }
}
