/*
 * Time-selection screen for booking. It shows a pick-up and a return time, and lets the user
 * change each through its own popup. Once a return time is accepted, it asks the server for free
 * cars in that window. operation() must run first: it builds both popups, reads the user id and
 * seeds both times with now and now plus one day. Each time is kept three ways: raw popup text in
 * textUser/textHuan, a request format in requetStartTime1/requetEndTime1, and a display format in
 * requetStartTime/requetEndTime. The server's answer picks, via the enclosing CompanyFragment,
 * whether the detail or the error screen replaces this one.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.support.v4.app.Fragment;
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

public class LocCompanyFragment extends BasicFragment {


    @BindView(R.id.tv_huan_time_mouth)
    TextView tvHuanTimeMouth;
    @BindView(R.id.tv_huan_time_hour)
    TextView tvHuanTimeHour;
    @BindView(R.id.tv_qu_time_mouth)
    TextView tvQuTimeMouth;
    @BindView(R.id.tv_qu_time_hour)
    TextView tvQuTimeHour;
    @BindView(R.id.tv_all_time_day)
    TextView tvAllTimeDay;
    @BindView(R.id.ll_qu_time)
    LinearLayout llQuTime;
    @BindView(R.id.ll_huan_time)
    LinearLayout llHuanTime;

    /**
     * Set to the first entry of a successful free-car response and forwarded to CompanyFragment.
     */
    private FreeCarModel.CarsListBean carItem;

    private String user_id;

    private String requetStartTime, requetEndTime;

    private TimePopup timePopup;
    private TimeHPopup timehPopup;
    /**
     * Raw popup texts in sf's pattern; each new selection is checked against the other end before
     * it replaces its own.
     */
    private String textUser, textHuan;
    /**
     * Shared by parseDate() and getDateToString(), so popup text must match this exact pattern.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String requetStartTime1, requetEndTime1;

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, which fits in int before widening
     * to long.
     */
    private long _24Hour = 24 * 60 * 60 * 1000;


    /**
     * Must run before onViewClicked(), which shows these popups; the dismiss listeners set here do
     * nothing.
     */
    private void popupWindow() {
        timePopup = new TimePopup(getActivity());
        timePopup.setOnDismissListener(LocCompanyFragment::onTimePopupDismiss).setAnimationStyle(R.style.AnimationPreview).createPopup();

        // Until the pick-up field is tapped, choosing a time only closes the popup
        timePopup.setOnItemClickLitener(this::dismissTimePopup);

        timehPopup = new TimeHPopup(getActivity());
        timehPopup.setOnDismissListener(LocCompanyFragment::onTimehPopupDismiss).setAnimationStyle(R.style.AnimationPreview).createPopup();
        timehPopup.setOnItemClickLitener(this::dismissTimehPopup);
    }

    static void onTimePopupDismiss() {
    }

    static void onTimehPopupDismiss() {
    }

    void dismissTimePopup(View v, String text) {
        timePopup.dismiss();
    }

    void dismissTimehPopup(View v, String text) {
        timehPopup.dismiss();
    }



    /**
     * Throws ParseException when the text does not match sf. Callers catch it before assigning
     * anything, so the current selection stays unchanged.
     */
    public Date parseDate(String dateText) throws ParseException {

        return sf.parse(dateText);
    }

    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_company_sel;
    }

    /**
     * Each tap shows the popup at the bottom and replaces its listener. From then on, a chosen
     * time goes through the selection handlers below instead of the dismiss-only ones.
     */
    @OnClick({R.id.ll_qu_time, R.id.ll_huan_time})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_qu_time:

                timePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                timePopup.setOnItemClickLitener(this::onTimePopupSelected);

                break;
            case R.id.ll_huan_time:

                timehPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                timehPopup.setOnItemClickLitener(this::onTimehPopupSelected);

                break;
            default:
                break;
        }
    }

    /**
     * Handles a new pick-up time. When a return time exists, the gap from
     * TimeUtils.getGapCountHour between this pick-up and that return must not be negative. A
     * negative gap shows a toast and returns before dismiss(), leaving the popup open. Accepted
     * times update the gap label and all pick-up strings; no request is sent here.
     */
    void onTimePopupSelected(View v, String text) {
                    if (textHuan != null) {
                        try {
                            int countDay = (int) TimeUtils.getGapCountHour(parseDate(text), parseDate(textHuan));
                            if (countDay < 0) {
                                showToast("结束日期不能大于开始日期");
                                return;
                            }
                            textUser = text;
                            tvAllTimeDay.setText(countDay + "");

                            // requetStartTime1 is what the search later sends as car_out_date;
                            // requetStartTime is the display form forwarded to the detail and
                            // error screens.
                            requetStartTime1 = DateUtils.formateStringH(text, "yyyy-MM-dd HH:mm");

                            String week = DateUtils.getWeek(text);
                            String formateStringM = DateUtils.formateStringM(text, "yyyy-MM-dd HH:mm");

                            String formateStringHour = DateUtils.formateStringHour(text, "yyyy-MM-dd HH:mm");
                            tvQuTimeMouth.setText(formateStringM);
                            tvQuTimeHour.setText(week + " " + formateStringHour);
                            requetStartTime = DateUtils.formateStringHHmmMMdd(text, "yyyy-MM-dd HH:mm");

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        textUser = text;
                        requetStartTime1 = DateUtils.formateStringH(text, "yyyy-MM-dd HH:mm");
                        String week = DateUtils.getWeek(text);
                        String formateStringM = DateUtils.formateStringM(text, "yyyy-MM-dd HH:mm");
                        String formateStringHour = DateUtils.formateStringHour(text, "yyyy-MM-dd HH:mm");
                        requetStartTime = DateUtils.formateStringHHmmMMdd(text, "yyyy-MM-dd HH:mm");

                        tvQuTimeMouth.setText(formateStringM);
                        tvQuTimeHour.setText(week + " " + formateStringHour);
                    }

                    timePopup.dismiss();
    }

    /**
     * Handles a new return time. It needs a pick-up time, showing a toast otherwise, and rejects a
     * negative gap while leaving the popup open. Accepted times update the return strings and
     * labels, then post a free-car search for the window.
     */
    void onTimehPopupSelected(View v, String text) {
                    if (textUser != null) {

                        try {

                            int countDay = (int) TimeUtils.getGapCountHour(parseDate(textUser), parseDate(text));
                            // textHuan here is still the previous return time, since it is
                            // assigned only after the check below.
                            LogUtils.getLogUtils().showLogInFo("textUser=" + textUser + "textHuan=" + textHuan + "countDay=" + countDay);
                            if (countDay < 0) {
                                showToast("结束日期不能大于开始日期");
                                return;
                            }
                            textHuan = text;
                            tvAllTimeDay.setText(countDay + "");

                            requetEndTime1 = DateUtils.formateStringH(text, "yyyy-MM-dd HH:mm");

                            String week = DateUtils.getWeek(text);
                            String formateStringM = DateUtils.formateStringM(text, "yyyy-MM-dd HH:mm");

                            String formateStringHour = DateUtils.formateStringHour(text, "yyyy-MM-dd HH:mm");
                            tvHuanTimeMouth.setText(formateStringM);
                            tvHuanTimeHour.setText(week + " " + formateStringHour);

                            requetEndTime = DateUtils.formateStringHHmmMMdd(text, "yyyy-MM-dd HH:mm");

                            // The search sends the user id, the request-format pick-up and return
                            // times, and the fixed values below. It is tagged with this fragment.
                            OkGo.<LwxResponse<FreeCarModel>>post(Urls.GET_FREE_CARS)
                                    .tag(this)
                                    .params("user_id", user_id)
                                    .params("zuche_type", 2)
                                    .params("p", 1)
                                    .params("car_out_date", requetStartTime1)
                                    .params("car_back_date", requetEndTime1)
                                    .params("cartype_id", 0)
                                    .execute(new DialogCallback<LwxResponse<FreeCarModel>>(getActivity()) {


                                        @Override
                                        public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {

                                            FreeCarModel data = response.body().data;

                                            // With flag 1, the first entry of the car list is
                                            // taken, so the list must be non-empty, and
                                            // CompanyFragment shows the detail screen. Any other
                                            // flag shows the error screen with the display-format
                                            // times.
                                            if (data.getFlag() == 1) {
                                                carItem = data.getCarsList().get(0);

                                                // Same lookup path as in LocCompanyErrFragment:
                                                // vipVehcle, its first child, then that child's
                                                // vip_company_all, cast to CompanyFragment.
                                                Fragment hostFragment = getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);
                                                Fragment companyFragmentAll = hostFragment.getChildFragmentManager().findFragmentByTag("vip_company_all");
                                                ((CompanyFragment) companyFragmentAll).replacelocselcompany(
                                                        requetStartTime1,
                                                        requetEndTime1,
                                                        requetStartTime,
                                                        requetEndTime,
                                                        carItem);


                                            } else {
                                                Fragment hostFragment = getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);

                                                Fragment companyFragmentAll = hostFragment.getChildFragmentManager().findFragmentByTag("vip_company_all");

                                                ((CompanyFragment) companyFragmentAll).replacelocselErr(
                                                        requetStartTime,
                                                        requetEndTime
                                                );
                                            }


                                        }
                                    });

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showToast("请输入开始时间");
                    }
                    // Reached after a parse failure, after a missing pick-up time, and after the
                    // request is queued; a negative gap returns above instead.
                    timehPopup.dismiss();
    }

    /**
     * Needs the bound TextViews, since it fills them. It seeds pick-up with now and return with
     * now + 86,400,000 ms. Each seed is formatted by sf and passed through the DateUtils helpers.
     */
    @Override
    public void operation() {

        popupWindow();

        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");

        Date date = new Date(System.currentTimeMillis());
        String timeText = sf.format(date);
        String formateStringH1 = DateUtils.formateStringH(timeText, "yyyy-MM-dd HH:mm");
        String week = DateUtils.getWeek(timeText);
        String formateStringM = DateUtils.formateStringM(timeText, "yyyy-MM-dd HH:mm");
        String formateStringHour = DateUtils.formateStringHour(timeText, "yyyy-MM-dd HH:mm");

        Date date1 = new Date(System.currentTimeMillis() + _24Hour);
        String timeText1 = sf.format(date1);
        String formateStringH = DateUtils.formateStringH(timeText1, "yyyy-MM-dd HH:mm");
        String week1 = DateUtils.getWeek(timeText1);
        String formateStringM1 = DateUtils.formateStringM(timeText1, "yyyy-MM-dd HH:mm");
        String formateStringHour1 = DateUtils.formateStringHour(timeText1, "yyyy-MM-dd HH:mm");


        // Seeding both raw texts means the first selection in either popup is always compared
        // against the other end.
        textUser = getDateToString(System.currentTimeMillis());

        textHuan = getDateToString(System.currentTimeMillis() + _24Hour);

        tvQuTimeMouth.setText(formateStringM);
        tvQuTimeHour.setText(week + " " + formateStringHour);
        tvHuanTimeMouth.setText(formateStringM1);
        tvHuanTimeHour.setText(week1 + " " + formateStringHour1);


        // The initial request and display strings come from the same texts as the labels, so a
        // search works even when only the return time is changed.
        requetStartTime = DateUtils.formateStringHHmmMMdd(timeText, "yyyy-MM-dd HH:mm");
        requetEndTime = DateUtils.formateStringHHmmMMdd(timeText1, "yyyy-MM-dd HH:mm");
        requetStartTime1 = DateUtils.formateStringH(timeText, "yyyy-MM-dd HH:mm");
        requetEndTime1 = DateUtils.formateStringH(timeText1, "yyyy-MM-dd HH:mm");


    }


}
