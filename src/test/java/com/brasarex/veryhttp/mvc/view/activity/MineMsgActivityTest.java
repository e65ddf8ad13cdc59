/*
 * Exercises the message screens against the backend from BackendRule. Messages are made by booking
 * and cancelling cars with server.post, straight to the backend, so only the screens under test
 * send app requests. The tests drive pull-down refresh and pull-up load-more, mark-all-read, the
 * detail screen, recovery after the server goes down, the unread badge and the empty list. A page
 * holds ten messages, so ten cancellations fill page one and push the older message to page two.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static com.brasarex.veryhttp.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineMsgActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** 李明 (user 2) books car 1 and cancels the booking; the stand-in tells him so in a message. Returns the order number. */
    private String bookAndCancel() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        String order = server.post("save_yuyue_car", "user_id", "2", "car_id", "1", "zuche_type", "1",
                "car_out_date", format.format(new Date(now + 3600000L)),
                "car_back_date", format.format(new Date(now + 5 * 3600000L))).get("order_id").getAsString();
        server.post("cancel_order", "user_id", "2", "order_id", order);
        return server.post("get_order", "user_id", "2", "order_id", order).get("order_sn").getAsString();
    }

    /**
     * Logs in with the fixed password 123456, taps the message icon base_mine1 and returns the
     * activity that tap started.
     */
    private static Activity messages(String phone) {
        Activity main = Screens.login(phone, "123456");
        main.findViewById(R.id.base_mine1).performClick();
        return Screens.next(main);
    }

    @Test
    public void listsTheMessagesLoadsMoreRefreshesAndShowsOne() throws IOException {
        // Ten messages about cancelled bookings fill the first page; 李明's older one (还车成功) is on the second.
        for (int i = 0; i < 10; i++) {
            bookAndCancel();
        }
        MineMsgActivity messages = (MineMsgActivity) messages("13800000002");
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_msg);
        // The adapter is only set once the first page has arrived, so waiting for it to be
        // non-null waits for the load.
        BackendRule.await(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("订单取消", text(list, 0, R.id.tv_msg_title));

        // false is a pull up, which loads the next page; true, used below, is a pull down, which
        // refreshes.
        Screens.pull(messages.findViewById(R.id.refreshLayout), false);
        // 11 is the 10 rows already shown plus the one older message on page two.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("还车成功", text(list, 10, R.id.tv_msg_title));

        String newer = bookAndCancel();
        Screens.pull(messages.findViewById(R.id.refreshLayout), true);
        // A refresh replaces the list with the first page, so the count drops back to 10, and the
        // newest cancellation is row 0.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单" + newer + "已取消。", text(list, 0, R.id.tv_msg_content));

        // base_right marks every message read; the toast confirms the server's answer.
        messages.findViewById(R.id.base_right).performClick();
        BackendRule.await(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));

        // The time is taken from the list row so the detail screen can be compared with it.
        String time = text(list, 0, R.id.tv_msg_time);
        Screens.row(list, 0).findViewById(R.id.ll_item_click).performClick();
        MesDetailsActivity details = (MesDetailsActivity) Screens.next(messages);
        TextView title = (TextView) details.findViewById(R.id.tv_msg_title);
        BackendRule.await(() -> title.getText().length() > 0);
        assertEquals("订单取消", title.getText().toString());
        assertEquals(time, ((TextView) details.findViewById(R.id.tv_msg_time)).getText().toString());
        // The detail content carries eight leading spaces that the list row does not.
        assertEquals("        订单" + newer + "已取消。", ((TextView) details.findViewById(R.id.tv_msg_content)).getText().toString());

        // A message that comes while the details are open is on the list after Back.
        String newest = bookAndCancel();
        Screens.back(details);
        // Waits on row 0's text rather than the count, since the list is reloaded on return with
        // the newest message first.
        BackendRule.await(() -> text(list, 0, R.id.tv_msg_content).contains(newest));
    }

    @Test
    public void aFailedRequestIsMadeAgainByTheNextPull() throws IOException {
        for (int i = 0; i < 10; i++) {
            bookAndCancel();
        }
        Activity main = Screens.login("13800000002", "123456");
        // The server goes down before the icon is tapped, so the first page request fails.
        server.down();
        main.findViewById(R.id.base_mine1).performClick();
        Activity messages = Screens.next(main);
        View refresh = messages.findViewById(R.id.refreshLayout);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_msg);
        // Lets the failed request finish before the server comes back.
        BackendRule.settle();
        // The first page failed: a pull up has nothing to add to, a pull down asks for it.
        server.up();
        // A pull up with no first page loaded adds nothing; the pull down that follows loads all
        // ten.
        Screens.pull(refresh, false);
        BackendRule.settle();
        Screens.pull(refresh, true);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // The rule's helper gets the refresh layout and a pull up; afterwards the eleventh row,
        // from page two, must appear.
        server.pullAgainAfterAFailure(refresh, false);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("还车成功", text(list, 10, R.id.tv_msg_title));

        server.down();
        // A refresh while the server is down fails. A later refresh after a new cancellation still
        // replaces the list with the current first page.
        Screens.pull(refresh, true);
        BackendRule.settle();
        server.up();
        String newer = bookAndCancel();
        Screens.pull(refresh, true);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单" + newer + "已取消。", text(list, 0, R.id.tv_msg_content));
    }

    @Test
    public void theMessageIconCountsTheUnreadMessagesUntilAllAreRead() {
        // 王芳 (user 3) has one unread message.
        Activity main = Screens.login("13800000003", "123456");
        BGABadgeImageView icon = (BGABadgeImageView) main.findViewById(R.id.base_mine1);
        // The badge shows only after the unread count has loaded.
        BackendRule.await(icon::isShowBadge);
        // The badge text is the unread count, one message here.
        assertEquals("1", icon.getBadgeViewHelper().getBadgeText());

        icon.performClick();
        Activity messages = Screens.next(main);
        messages.findViewById(R.id.base_right).performClick();
        BackendRule.await(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        Screens.back(messages);
        // After all are marked read and Back is pressed, the main screen reads the count again and
        // hides the badge.
        BackendRule.await(() -> !icon.isShowBadge());
    }

    @Test
    public void withoutMessagesTheListSaysSo() {
        RecyclerView list = (RecyclerView) messages("13800000005").findViewById(R.id.rv_msg);
        BackendRule.await(() -> list.getAdapter() != null);
        // An empty result is shown as a single row carrying tv_title, so row 0 exists even with no
        // messages.
        assertEquals("暂无消息！", text(list, 0, R.id.tv_title));
    }
}
