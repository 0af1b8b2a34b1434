/*
 * Drives the family-member flows through the add screen and ReportPresenter, against the test
 * server's data. A member is looked up by ID card, a binding is applied for, and the other person
 * accepts it. Bindings can also be renamed and removed, and a person who is not yet registered can
 * be registered and bound. Bind lists are read back through a fresh presenter after each step,
 * signed in as whichever customer is being checked.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.AddAccountActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Adding a family member: ID-card check, the binding's states, registering another person. */
@RunWith(RobolectricTestRunner.class)
public class AddMemberTest extends HealthTestBase {

    /** As the "add" row of a relation's member list opens it. */
    private AddAccountActivity openAdd(String relation) {
        Intent intent = intent(AddAccountActivity.class);
        // The relation label is the only extra the add screen is given; 配偶 and 子女 are the two used
        // here.
        intent.putExtra("parentMenuName", relation);
        return open(intent);
    }

    /** A relation's bind list as the presenter hands it to its screen. */
    private static class BindLists implements ReportContract.view_other {
        /**
         * The presenter hands over three lists in the order bound, requests to me, my own pending
         * applications. Each stays null when the presenter passes null, which the tests use to
         * mean "none".
         */
        List<ReportCatesBean> bound;
        List<ReportCatesBean> toMe;
        List<ReportCatesBean> mine;
        boolean handled;

        public void reportFail() {
        }

        public void resultBindList(List<ReportCatesBean> a, List<ReportCatesBean> b, List<ReportCatesBean> c) {
            bound = a;
            toMe = b;
            mine = c;
        }

        public void resultHandRequest() {
            handled = true;
        }
    }

    /**
     * Signs in first, because the presenter's request is made as the current customer. onCreate
     * must run before requestBindList, and settle lets the reply reach resultBindList before the
     * lists are read.
     */
    private BindLists bindList(String customer, int relation) {
        signIn(customer);
        BindLists lists = new BindLists();
        ReportPresenter presenter = new ReportPresenter(lists);
        presenter.onCreate();
        presenter.requestBindList(relation);
        settle();
        return lists;
    }

    @Test
    public void idCardIsCheckedBeforeAnyLookup() {
        signIn("cust_1001");
        AddAccountActivity screen = openAdd("配偶");
        click(screen, R.id.tv_search);
        assertEquals("请您输入您要申请绑定人的身份证!", lastToast());
        // Seventeen digits, one short of an ID card, so the format check rejects it before any
        // network call.
        type(screen, R.id.et_idcard, "11010119800101123");
        click(screen, R.id.tv_search);
        assertEquals("身份证格式不正确,请重新输入!", lastToast());
        // Neither the empty field nor the short number may have reached the lookup endpoint.
        assertNull(lastCall("appinteface/appHealthBind/findBindPeopleInfo"));
    }

    @Test
    public void bindingIsAppliedThenAcceptedByTheOtherPerson() {
        signIn("cust_1001");
        AddAccountActivity screen = openAdd("配偶");
        type(screen, R.id.et_idcard, "110101198203042345");
        click(screen, R.id.tv_search);
        assertEquals("李华  13800000002", text(screen, R.id.tv_info_name));
        type(screen, R.id.et_nickname, "爱人");
        click(screen, R.id.tv_apply);
        assertTrue(screen.isFinishing());
        // A spouse application is sent with bindType "1", and the same 1 is the relation used to
        // read the spouse list below.
        assertEquals("1", lastCall("appinteface/appHealthBind/applyBind").params.get("bindType"));

        // Before acceptance the person appears only in the applicant's own pending list; bound is
        // still null.
        BindLists applicant = bindList("cust_1001", 1);
        assertEquals("applied: waiting for her", "李华", applicant.mine.get(0).getRealName());
        assertNull(applicant.bound);

        BindLists other = bindList("c-mate", 1);
        ReportCatesBean request = null;
        // Scans the other person's incoming requests for the one from cust_1001. If none matched,
        // request would stay null and the next call would fail with a NullPointerException.
        for (ReportCatesBean r : other.toMe) {
            if ("cust_1001".equals(r.getMasterUser())) {
                request = r;
            }
        }
        ReportPresenter presenter = new ReportPresenter(other);
        presenter.onCreate();
        // The answer "1" is passed with the applicant and the message id; the later bound list
        // shows that it accepts the request.
        presenter.requestHandleBindApply("1", request.getMasterUser(), request.getMessUuid());
        settle();
        assertTrue(other.handled);

        BindLists after = bindList("cust_1001", 1);
        assertEquals("bound, under the nickname given", "爱人", after.bound.get(0).getNickName());
        // Once accepted, the application leaves the pending list entirely, so mine is null rather
        // than empty.
        assertNull(after.mine);

        AddAccountActivity again = openAdd("配偶");
        type(again, R.id.et_idcard, "110101198203042345");
        click(again, R.id.tv_search);
        assertEquals("已绑定或已申请绑定该成员", lastToast());
        // A member already bound or applied for gets only the toast; the info panel stays hidden
        // so no second application can be made.
        assertEquals(View.GONE, again.findViewById(R.id.ll_bind_info).getVisibility());
    }

    @Test
    public void renamingKeepsTheBindingAndUnbindingEndsIt() {
        signIn("cust_1001");
        // The view is thrown away because the rename and unbind results are checked through a new
        // bind list and the toast.
        ReportPresenter presenter = new ReportPresenter(new BindLists());
        presenter.onCreate();
        EditText name = new EditText(app());
        name.setText("小明");
        presenter.requestEditBindNickName("c-child", name);
        settle();
        // Relation 2 is the list the child binding c-child belongs to; after renaming, its
        // nickname reads 小明.
        BindLists lists = bindList("cust_1001", 2);
        assertEquals("小明", lists.bound.get(0).getNickName());

        presenter.requestUnbind("c-child");
        settle();
        assertEquals("解除绑定成功!", lastToast());
        // After unbinding, the relation has no bound members, so the presenter passes null.
        assertNull(bindList("cust_1001", 2).bound);
    }

    @Test
    public void anotherPersonIsRegisteredWithBothCodesAndBound() {
        signIn("cust_1001");
        AddAccountActivity screen = openAdd("子女");
        type(screen, R.id.et_idcard, "110101201507071239");
        click(screen, R.id.tv_search);
        assertEquals("该身份证尚未注册", lastToast());
        click(screen, R.id.tv_to_register);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_register).getVisibility());
        // serverFile yields the picture code for this customer, so the test can type both a wrong
        // and the right one.
        String picture = serverFile("piccode-cust_1001.txt");

        type(screen, R.id.et_reg_name, "张小红");
        type(screen, R.id.et_reg_mobile, "13800000009");
        // Prefixing "x" guarantees a mismatch. No SMS file is then expected, so a wrong picture
        // code must stop the SMS being sent.
        type(screen, R.id.et_pic_code, "x" + picture);
        click(screen, R.id.tv_send_code);
        assertEquals("图形验证码错误", text(screen, R.id.tv_register_error));
        assertNull(serverFile("sms-13800000009.txt"));

        type(screen, R.id.et_pic_code, picture);
        click(screen, R.id.tv_send_code);
        String sms = serverFile("sms-13800000009.txt");
        assertFalse("counting down", screen.findViewById(R.id.tv_send_code).isEnabled());

        // Chooses a code that cannot be the real one: if the SMS code is 000000 it types 111111,
        // otherwise 000000.
        type(screen, R.id.et_mobile_code, sms.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_register);
        assertEquals("短信验证码错误", text(screen, R.id.tv_register_error));
        assertFalse(screen.isFinishing());

        // With the real SMS code, registration finishes the screen and the new person shows up
        // among cust_1001's relation-2 bound members.
        type(screen, R.id.et_mobile_code, sms);
        click(screen, R.id.tv_register);
        assertEquals("注册成功", lastToast());
        assertTrue(screen.isFinishing());
        List<String> children = new ArrayList<>();
        for (ReportCatesBean child : bindList("cust_1001", 2).bound) {
            children.add(child.getRealName());
        }
        assertTrue(children.toString(), children.contains("张小红"));
    }

    @Test
    public void aCodeSentTwiceCountsDownOncePerSecond() {
        signIn("cust_1001");
        AddAccountActivity screen = openAdd("子女");
        click(screen, R.id.tv_to_register);
        type(screen, R.id.et_reg_mobile, "13800000009");
        type(screen, R.id.et_pic_code, serverFile("piccode-cust_1001.txt"));
        // Two raw taps before settling must start only one countdown, since a second timer would
        // tick the label down faster.
        screen.findViewById(R.id.tv_send_code).performClick();
        screen.findViewById(R.id.tv_send_code).performClick();
        settle();
        // Advances the main looper by 3.5 s, so a countdown ticking once per second reads 58s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("58s", text(screen, R.id.tv_send_code));
    }
}
