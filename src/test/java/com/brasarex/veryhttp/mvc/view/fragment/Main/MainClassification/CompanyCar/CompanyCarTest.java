/*
 * Robolectric tests of the company-car tab on the main screen: booking the offered car, choosing
 * another, paging the car list through failures, refused times, the no-car screen and a clash
 * between two managers. companyTab logs in and opens the tab. offeredCar also confirms the default
 * period and returns the car fragment shown. shown() walks the nested fragment managers down to
 * the fragment in the tab's container, so each step is checked by which fragment sits there. The
 * main field holds the activity of the latest login and shown() reads it, so a test with two
 * logins must put the first back before asking about it.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.order.companyorder.CompanyOrderActivity;
import com.brasarex.veryhttp.mvc.view.activity.vip.mine.SelectCarActivity;

import java.io.IOException;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyCarTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Set by companyTab and read by shown(); each login replaces it.
     */
    private FragmentActivity main;

    @Test
    public void aManagerBooksTheOfferedCompanyCarAndTheDepartmentsOrdersListIt() {
        LocSelCompanyFragment sel = offeredCar("13800000001");
        assertEquals("车牌号:贵A20001", text(sel, R.id.tv_car_name));
        assertEquals("所在位置: 公司总部地面停车场", text(sel, R.id.tv_car_loc));

        click(sel, R.id.btn_yuyue_car);
        // After a booking the tab swaps back to its time picker, so the fragment type marks the
        // answer.
        BackendRule.await(() -> shown() instanceof LocCompanyFragment);
        assertEquals("预约成功，请准时领取钥匙", ShadowToast.getTextOfLatestToast());

        // The department's orders are opened from the navigation drawer of the same main screen.
        Activity orders = Screens.drawerItem(main, R.id.nav_slideshow);
        assertTrue(orders instanceof CompanyOrderActivity);
        RecyclerView rv = (RecyclerView) orders.findViewById(R.id.rv_no_finish_order);
        // A holder at position 0 means the first order row is bound and laid out, not just
        // counted.
        BackendRule.await(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("贵A20001", ((TextView) row.findViewById(R.id.tv_car_name)).getText().toString());
        assertEquals("待取车", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void anotherCarChosenInTheListIsTheOneShownWithItsPlace() {
        LocSelCompanyFragment sel = offeredCar("13800000005");
        click(sel, R.id.tv_car_sure);
        Activity select = Screens.next(main);
        assertTrue(select instanceof SelectCarActivity);
        RecyclerView rv = (RecyclerView) select.findViewById(R.id.rv_sel);
        // Three cars listed and the second row bound, so the click below lands on a real row.
        BackendRule.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                && rv.findViewHolderForAdapterPosition(1) != null);

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_click).performClick();
        // Robolectric does not pass a finished screen's result back by itself, so it is delivered
        // to main by hand against the select screen's own intent.
        shadowOf(main).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The place is fetched after the choice, so the test waits for it before checking the
        // plate.
        BackendRule.await(() -> text(sel, R.id.tv_car_loc).contains("B1-20"));
        assertEquals("车牌号:贵A20002", text(sel, R.id.tv_car_name));
    }

    @Test
    public void pullsOnTheCarListWhoseRequestsFailEndAndTheNextPullsAskAgain() throws IOException {
        LocSelCompanyFragment sel = offeredCar("13800000005");
        // With the backend down the list's first page request fails.
        server.down();
        click(sel, R.id.tv_car_sure);
        Activity select = Screens.next(main);
        BackendRule.settle();
        server.up();
        View pull = select.findViewById(R.id.refreshLayout);
        RecyclerView rv = (RecyclerView) select.findViewById(R.id.rv_sel);
        // A page more while the first page never came: nothing to add it to.
        Screens.pull(pull, false);
        BackendRule.settle();

        // After this the first page arrives, holding the three cars.
        server.pullAgainAfterAFailure(pull, true);
        BackendRule.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);

        // A pull with the backend down again, so this request fails too.
        server.down();
        Screens.pull(pull, false);
        BackendRule.settle();
        server.up();
        long now = System.currentTimeMillis();
        // A desk booking added meanwhile; the refreshing pull after it lists one car fewer, three
        // down to two.
        server.bookAtDesk(1, 7, now + 3600000L, now + 7200000L, 2);
        Screens.pull(pull, true);
        BackendRule.await(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aReturnBeforeThePickUpIsRefusedEitherWayAndARefusedTimeIsNotKept() {
        LocCompanyFragment loc = companyTab("13800000001");
        click(loc, R.id.ll_huan_time);
        // The return date moved two days before the pick-up is refused with a toast, and the popup
        // stays open for another try.
        PopupWindow returnPopup = pick(-2);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(returnPopup.isShowing());
        returnPopup.dismiss();

        // Clears the latest toast so the null check below sees only what the next pick did.
        ShadowToast.reset();
        click(loc, R.id.ll_qu_time);
        // Zero days keeps the pick-up date as shown, which is accepted and closes the popup.
        PopupWindow pickUpPopup = pick(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(pickUpPopup.isShowing());

        click(loc, R.id.ll_qu_time);
        // Two days later than now passes the default return a day later, so this pick-up is
        // refused.
        pick(2);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whenAllCompanyCarsAreBookedTheNoCarScreenGoesBackToTheTimes() {
        LocCompanyFragment loc = companyTab("13800000001");
        // Each round books the car offered for the same default period; after three the fourth
        // search offers none.
        for (int i = 0; i < 3; i++) {
            click(loc, R.id.ll_huan_time);
            pick(0);
            BackendRule.await(() -> shown() instanceof LocSelCompanyFragment);
            click(shown(), R.id.btn_yuyue_car);
            // Compared by reference: the same time-picker fragment comes back, not a new one.
            BackendRule.await(() -> shown() == loc);
        }
        click(loc, R.id.ll_huan_time);
        pick(0);
        BackendRule.await(() -> shown() instanceof LocCompanyErrFragment);

        click(shown(), R.id.btn_ok);
        assertTrue(shown() == loc);
    }

    @Test
    public void aCarBookedMeanwhileByAnotherManagerIsRefused() {
        LocSelCompanyFragment first = offeredCar("13800000001");
        // offeredCar below replaces main with the second login, so the first is kept here.
        FragmentActivity firstMain = main;
        LocSelCompanyFragment second = offeredCar("13800000005");
        click(second, R.id.btn_yuyue_car);
        BackendRule.await(() -> shown() instanceof LocCompanyFragment);

        ShadowToast.reset();
        click(first, R.id.btn_yuyue_car);
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该车辆在所选时段已被预约", ShadowToast.getTextOfLatestToast());
        // Put back so shown() reads the first manager's screen, which must still show its car.
        main = firstMain;
        assertTrue(shown() == first);
    }

    /** Logs in, opens the company tab and returns its time picker. */
    private LocCompanyFragment companyTab(String phone) {
        main = (FragmentActivity) Screens.login(phone, "123456");
        // Idling lets the login's main screen finish its posted work before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_company).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (LocCompanyFragment) shown();
    }

    /** The company tab with the default period (now to a day later) confirmed: the car it offers. */
    private LocSelCompanyFragment offeredCar(String phone) {
        LocCompanyFragment loc = companyTab(phone);
        click(loc, R.id.ll_huan_time);
        pick(0);
        BackendRule.await(() -> shown() instanceof LocSelCompanyFragment);
        return (LocSelCompanyFragment) shown();
    }

    /** Confirms the open time popup with its date moved by the given days. */
    private static PopupWindow pick(int days) {
        // The latest popup is the one the click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DatePicker date = (DatePicker) popup.getContentView().findViewById(R.id.dp_popup_time);
        Calendar c = Calendar.getInstance();
        // Calendar's add rolls months and years over, e.g. 31 January plus 2 days gives 2
        // February.
        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
        c.add(Calendar.DAY_OF_MONTH, days);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        popup.getContentView().findViewById(R.id.tv_popup_time_sure).performClick();
        return popup;
    }

    /** What the company tab shows now. */
    private Fragment shown() {
        // A missing tag or an empty child list throws here, failing the caller's wait or
        // assertion.
        Fragment vip = main.getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);
        return vip.getChildFragmentManager().findFragmentByTag("vip_company_all").getChildFragmentManager().findFragmentById(R.id.fl_conter);
    }


    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Idling the main looper after the tap runs any fragment swap it posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
