/*
 * Tests two details screens. The first is the article screen's font-size dialog: its seek bar
 * resizes the article title in sp, and the chosen size carries over to the next article opened.
 * The second is the all-comments screen, which pages comments in twenties, places a posted comment
 * directly after its header row, and pages again after a pull to refresh. Each screen is opened
 * through the base class's router launch. After any action that sends a request, server.settle
 * runs before the lists and the recorded request parameters are read.
 */
package com.galsalor.lib_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_details.activity.ChildCommentActivity;
import com.galsalor.lib_details.bean.DetailsCommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The font-size dialog and all comments of an article. */
@RunWith(RobolectricTestRunner.class)
public class FontAndCommentsTest extends DetailsTestBase {

    /**
     * Divides the pixel text size by scaledDensity to get sp, so the checks can compare against
     * sizes such as 22 or 26 whatever the emulated screen density is.
     */
    private static float sp(TextView v) {
        return v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void fontDialogChangesTheArticlesTextSize() {
        Activity a = openArticle("n_rec_01", "c_recommend");
        RecyclerView list = a.findViewById(R.id.rv_details);
        // The title starts at 22sp. The 0.5 tolerance absorbs rounding from the pixel conversion.
        assertEquals("default size", 22f, sp(row(list, 0).findViewById(R.id.tv_title)), 0.5f);

        a.findViewById(R.id.iv_menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar bar = dialog.findViewById(R.id.seek_bar);
        // The dialog opens on step 1, and the tv_font_in label is marked selected to match. Step
        // 3, used below, is the largest size.
        assertEquals(1, bar.getProgress());
        assertTrue(dialog.findViewById(R.id.tv_font_in).isSelected());

        // the reader drags to the largest size
        bar.setProgress(3);
        // Besides setProgress, the listener is called by hand with fromUser true, as a reader's
        // drag reports it, so the dialog's change handler runs.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3, true);
        server.settle();
        assertTrue(dialog.findViewById(R.id.tv_font_super_big).isSelected());
        assertFalse(dialog.findViewById(R.id.tv_font_in).isSelected());
        // Step 3 is stored in FontSizeUtils, and the open article's title grows from 22 to 26sp
        // without the article being reopened.
        assertEquals(3, FontSizeUtils.getFontSize());
        assertEquals(26f, sp(row(list, 0).findViewById(R.id.tv_title)), 0.5f);

        // the empty part above the panel closes it
        dialog.findViewById(R.id.layout_2).performClick();
        assertFalse(dialog.isShowing());

        // the size is kept for the next article
        Activity next = openArticle("n_rec_02", "c_recommend");
        // A newly opened article reads the stored step and starts at 26sp rather than the default
        // 22.
        assertEquals(26f, sp(row((RecyclerView) next.findViewById(R.id.rv_details), 0).findViewById(R.id.tv_title)), 0.5f);
    }

    @Test
    public void allCommentsPageOnAndAPostGoesUnderTheHeader() {
        // The comment posted later in this test is sent with this reader signed in.
        signIn("cust_1", "reader");
        // as the details' "more comments" row opens it
        ChildCommentActivity.startChildCommentActivity(app(), "n_rec_01");
        // startChildCommentActivity only records the request to open the screen; launchNext builds
        // and shows the screen from that recorded intent.
        Activity a = launchNext();
        // The title carries the server's total of 25. The first page holds one header row of type
        // 14 followed by 20 comment rows of type 7.
        assertEquals("25条评论", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_list);
        List<Integer> types = types(list);
        assertEquals(14, (int) types.get(0));
        assertEquals(20, count(types, 7));
        // With a page size of 20 and 25 comments, the second page (pageNum 1, since paging counts
        // from 0) brings the last 5.
        assertEquals("20", server.last("homePage/v0/comments/app").get("pageSize"));

        scrollToEnd(list);
        assertEquals("1", server.last("homePage/v0/comments/app").get("pageNum"));
        assertEquals(25, count(types(list), 7));
        List<DetailsCommentBean> comments = objects(list, 7);
        // Index 24, the last comment row after paging, holds the comment numbered 1, so the second
        // page is appended after the first page's rows.
        assertEquals("第1条评论", comments.get(24).getContent());

        EditText input = a.findViewById(R.id.et_input);
        input.setText("写得好");
        // The IME send action posts the typed text to commentSubmit.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        server.settle();
        assertEquals("写得好", server.last("homePage/v0/commentSubmit/app").get("content"));
        types = types(list);
        assertEquals(14, (int) types.get(0));
        // The new comment appears at index 1, directly under the header rather than at the end,
        // bringing the comment count to 26.
        assertEquals(7, (int) types.get(1));
        comments = objects(list, 7);
        assertEquals("写得好", comments.get(0).getContent());
        assertEquals(26, comments.size());
        // the input takes a second comment
        assertTrue(input.isFocusableInTouchMode());

        // a pull to refresh after the last page pages on again from the end of the list
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.srl_layout)).autoRefresh();
        // The refresh is started in code, and the list is laid out so the reloaded rows are bound
        // before they are checked.
        layout(list);
        server.settle();
        // The refresh requests pageNum 0 again. The scroll that follows must still request pageNum
        // 1, so the refresh resets the page counter.
        assertEquals("0", server.last("homePage/v0/comments/app").get("pageNum"));
        scrollToEnd(list);
        assertEquals("1", server.last("homePage/v0/comments/app").get("pageNum"));
    }
}
