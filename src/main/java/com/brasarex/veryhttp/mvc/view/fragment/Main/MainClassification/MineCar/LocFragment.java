/*
 * Lets the user pick a pickup time and a return time from two bottom popups, shows each as a month
 * label and a weekday-plus-hour label, and keeps the gap between them in tvAllTimeDay. operation()
 * must run first: it builds both popups, reads user_id and defaults the range to now and now plus
 * 24 hours. Choosing a return time whose gap from the pickup is not negative posts a free-car
 * query with the two request times. The reply is handed to a MineCarFragment found through nested
 * fragment managers.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.FreeCarModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.mvc.view.ui.TimeHPopup;
import com.brasarex.veryhttp.mvc.view.ui.TimePopup;
import com.brasarex.veryhttp.mvc.view.ui.wheelview.DateUtils;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.brasarex.veryhttp.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocFragment extends BasicFragment {

    @BindView(R.id.tv_huan_time_mouth)
    TextView                    tvHuanTimeMouth;//结束月份
    @BindView(R.id.tv_all_time_day)
    TextView                    tvAllTimeDay;//共计
    @BindView(R.id.ll_qu_time)
    LinearLayout                llQuTime;//取车
    @BindView(R.id.tv_huan_time_hour)
    TextView                    tvHuanTimeHour;//结束时间
    @BindView(R.id.tv_qu_time_mouth)
    TextView                    tvQuTimeMouth;//取车 月份
    @BindView(R.id.ll_huan_time)
    LinearLayout                llHuanTime;//还车
    @BindView(R.id.tv_qu_time_hour)
    TextView                    tvQuTimeHour;//开始时间
    /**
     * Pickup-time popup, built in popupWindow and shown from onViewClicked, so it is null until
     * operation() has run.
     */
    private TimePopup           timePopup;
    /**
     * Return-time popup, set up and shown the same way as timePopup.
     */
    private TimeHPopup          timehPopup;
    /**
     * Every time string this fragment stores or parses (textUser, textHuan) uses this pattern.
     * Input in any other shape makes parseDate throw ParseException.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Pickup time in sf format, the start side of every gap check; operation() first sets it to
     * the current time.
     */
    private String              textUser;
    /**
     * Return time in sf format; operation() first sets it to 24 hours after now, and it is the end
     * of the gap when a new pickup is chosen.
     */
    private String              textHuan;
    /**
     * requetStartTime and requetEndTime hold the two times in DateUtils.formateStringHHmmMMdd
     * form; they are the values sent as car_out_date and car_back_date.
     */
    private String requetStartTime;
    private String requetEndTime;
    private String user_id;
    /**
     * requetStartTime1 and requetEndTime1 hold the same times in DateUtils.formateStringH form and
     * are passed to MineCarFragment only through replacelocsel.
     */
    private String requetStartTime1;
    private String requetEndTime1;
    /**
     * First car of the last query answered with flag 1.
     */
    private FreeCarModel.CarsListBean carItem;


    /**
     * Builds both popups; each first gets an item listener that only dismisses it, which
     * onViewClicked swaps for the matching selection handler when the popup is shown.
     */
    private void popupWindow() {
        timePopup= new TimePopup(getActivity());
        timePopup.setOnDismissListener(LocFragment::onTimePopupDismiss)
                .setAnimationStyle(R.style.AnimationPreview)
                .createPopup();
        timePopup.setOnItemClickLitener(this::dismissTimePopup);
        timehPopup = new TimeHPopup(getActivity());
        timehPopup.setOnDismissListener(LocFragment::onTimehPopupDismiss)
                .setAnimationStyle(R.style.AnimationPreview)
                .createPopup();
        timehPopup.setOnItemClickLitener(this::dismissTimehPopup);
    }
    /**
     * 时间转换  String------>data
     * @param time
     * @return
     */
    public Date parseDate(String time) throws ParseException {
        return sf.parse(time);
    }
    /**
     * Formats epoch milliseconds with sf, so seconds and milliseconds are dropped; now plus
     * 86,400,000 ms gives the same minute one day later.
     */
    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_sel;
    }


    static void onTimePopupDismiss() {
    }
    /**
     * Handles a chosen pickup time: when a return time exists the gap must not be negative before
     * the labels and both start request strings are updated; without one they are updated with no
     * check.
     */
    void onTimePopupSelected(View view, String user) {
        if(textHuan!=null) {
            try {
                // A negative gap returns before textUser and the labels are updated and before the
                // popup is dismissed.
                int day = (int)TimeUtils.getGapCountHour(parseDate(user), parseDate(textHuan));
                if (day<0){
                    showToast("结束日期不能大于开始日期");
                    return;
                }
                // Stored only after the check passes, so a rejected pickup leaves the previous one
                // as the base for later gap checks.
                textUser = user;
                tvAllTimeDay.setText(day + "");
                requetStartTime1 = DateUtils.formateStringH(user, "yyyy-MM-dd HH:mm");
                String week = DateUtils.getWeek(user);
                String time = DateUtils.formateStringM(user, "yyyy-MM-dd HH:mm");
                String time1 = DateUtils.formateStringHour(user, "yyyy-MM-dd HH:mm");
                tvQuTimeMouth.setText(time);
                tvQuTimeHour.setText(week+" "+time1);
                requetStartTime = DateUtils.formateStringHHmmMMdd(user, "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {

            // With no return time to compare against, the pickup is accepted as given and the
            // total label is left unchanged.
            textUser=user;
            requetStartTime1 = DateUtils.formateStringH(user, "yyyy-MM-dd HH:mm");
            String week = DateUtils.getWeek(user);
            String time = DateUtils.formateStringM(user, "yyyy-MM-dd HH:mm");
            String time1 = DateUtils.formateStringHour(user, "yyyy-MM-dd HH:mm");
            requetStartTime = DateUtils.formateStringHHmmMMdd(user, "yyyy-MM-dd HH:mm");
            tvQuTimeMouth.setText(time);
            tvQuTimeHour.setText(week+" "+time1);
        }

        timePopup.dismiss();
    }
    /**
     * Initial item listener set in popupWindow: closes the pickup popup without using the chosen
     * value.
     */
    void dismissTimePopup(View view, String user) {

        timePopup.dismiss();
    }



    static void onTimehPopupDismiss() {
    }
    /**
     * Handles a chosen return time: checks it against textUser, updates the return labels and
     * request strings, then queries free cars for the new range. Without a pickup time it only
     * shows a prompt and closes the popup.
     */
    void onTimehPopupSelected(View view, String user) {
        if(textUser!=null) {
            try {
                // The gap is truncated to int and shown as is. A negative gap leaves textHuan and
                // the popup as they were and sends no request.
                int day = (int)TimeUtils.getGapCountHour(parseDate(textUser), parseDate(user));
                if(day<0){
                    showToast("结束日期不能大于开始日期");
                    return;
                }
                textHuan = user;
                tvAllTimeDay.setText(day + "");
                requetEndTime1 = DateUtils.formateStringH(user, "yyyy-MM-dd HH:mm");
                String week = DateUtils.getWeek(user);
                String time = DateUtils.formateStringM(user, "yyyy-MM-dd HH:mm");
                String time1 = DateUtils.formateStringHour(user, "yyyy-MM-dd HH:mm");
                tvHuanTimeMouth.setText(time);
                tvHuanTimeHour.setText(week+" "+time1);
                requetEndTime = DateUtils.formateStringHHmmMMdd(user, "yyyy-MM-dd HH:mm");
                LogUtils.getLogUtils().showLogInFo("selectcars_params"+user_id+","+requetStartTime+","+requetEndTime);
                // The request is tagged with this fragment so OkGo can cancel it by tag;
                // zuche_type, p and cartype_id are sent as the fixed values 1, 1 and 0.
                OkGo.<LwxResponse<FreeCarModel>>post (Urls.GET_FREE_CARS)
                        .tag (this)
                        .params ("user_id", user_id)
                        .params("zuche_type", 1)
                        .params ("p", 1)
                        .params("car_out_date", requetStartTime)
                        .params("car_back_date", requetEndTime)
                        .params("cartype_id", 0)
                        .execute (new DialogCallback<LwxResponse<FreeCarModel>> (getActivity ()) {
                            @Override
                            public void onError(Response<LwxResponse<FreeCarModel>> response) {
                                super.onError(response);
                                // Shows the message of the exception carried by the failed
                                // response, after the base callback has handled it.
                                showToast(response.getException().getMessage());
                            }
                            @Override
                            public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                                FreeCarModel data = response.body().data;
                                // On flag 1 the first car of the list is kept and all four time
                                // strings go to replacelocsel; any other flag sends only the two
                                // request times to replacelocselErr.
                                if(data.getFlag()==1){
                                    carItem = data.getCarsList().get(0);
                                    // MineCarFragment is reached by path: the activity fragment
                                    // tagged vipVehcle, the first fragment of its child manager,
                                    // then that fragment's child tagged vip_mine_all; each step
                                    // must exist for the call to go through.
                                    MineCarFragment mineCarFragment = (MineCarFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("vip_mine_all");
                                    mineCarFragment.replacelocsel(requetStartTime1,requetEndTime1,requetStartTime,requetEndTime,carItem);
                                }else{
                                    MineCarFragment mineCarFragment = (MineCarFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("vip_mine_all");
                                    mineCarFragment.replacelocselErr(requetStartTime,requetEndTime);
                                }
                            }
                        });

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            // Prompt to enter a start time, shown when textUser is still null.
            showToast("请输入开始时间");
        }

        // Closes the popup after a sent query, a missing pickup time or a ParseException; a
        // negative gap returned earlier.
        timehPopup.dismiss();
    }
    /**
     * Initial return-popup listener set in popupWindow; closes it and ignores the value.
     */
    void dismissTimehPopup(View view, String user) {

        timehPopup.dismiss();
    }

    @OnClick({R.id.ll_qu_time, R.id.ll_huan_time})
    public void onViewClicked(View view) {
        // Shows the matching popup at the bottom, anchored to the clicked row, and each time
        // points its item listener at the selection handler in place of the dismiss-only one.
        switch (view.getId()) {
            case R.id.ll_qu_time://取车时间
                timePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);


                timePopup.setOnItemClickLitener(this::onTimePopupSelected);
                break;
            case R.id.ll_huan_time://结束时间
                timehPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                timehPopup.setOnItemClickLitener(this::onTimehPopupSelected);
                break;
        }
    }
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, computed in int arithmetic, which holds
     * it without overflow.
     */
    private long _24Hour=24*60*60*1000;
    /**
     * Setup that must precede any click: builds the popups, loads user_id (empty string when none
     * is stored), and sets the pickup to now and the return to 24 hours later in the labels,
     * textUser, textHuan and all four request strings.
     */
    @Override
    public void operation() {
        LogUtils.getLogUtils().showLogInFo("LocFragment初始化");
        popupWindow();
        Date datesel = new Date(System.currentTimeMillis());
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        String user = sf.format(datesel);
        DateUtils.formateStringH(user, "yyyy-MM-dd HH:mm");
        String week = DateUtils.getWeek(user);
        String time1 = DateUtils.formateStringM(user,"yyyy-MM-dd HH:mm");
        String time2 = DateUtils.formateStringHour(user, "yyyy-MM-dd HH:mm");
        // Return default of now plus one day; its labels come from huan the same way the pickup
        // labels come from user.
        Date datesel1 = new Date(System.currentTimeMillis()+_24Hour);
        String huan = sf.format(datesel1);
        DateUtils.formateStringH(huan, "yyyy-MM-dd HH:mm");
        String huanweek = DateUtils.getWeek(huan);
        String huantime1 = DateUtils.formateStringM(huan,"yyyy-MM-dd HH:mm");
        String huantime2 = DateUtils.formateStringHour(huan, "yyyy-MM-dd HH:mm");
        textUser = getDateToString(System.currentTimeMillis()) ;
        textHuan=getDateToString(System.currentTimeMillis()+_24Hour);
        tvQuTimeMouth.setText(time1);
        tvQuTimeHour.setText(week+" "+time2);
        tvHuanTimeMouth.setText(huantime1);
        tvHuanTimeHour.setText(huanweek+" "+huantime2);
        requetStartTime=DateUtils.formateStringHHmmMMdd(user, "yyyy-MM-dd HH:mm");
        requetEndTime=DateUtils.formateStringHHmmMMdd(huan, "yyyy-MM-dd HH:mm");
        requetStartTime1 = DateUtils.formateStringH(user, "yyyy-MM-dd HH:mm");
        requetEndTime1 = DateUtils.formateStringH(huan, "yyyy-MM-dd HH:mm");
    }
}
