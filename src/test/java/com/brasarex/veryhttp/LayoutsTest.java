/*
 * Inflates the app's layouts under its theme and checks that each id the code looks up resolves to
 * a view of the expected class. A renamed id or a changed widget type therefore fails here, not as
 * a crash on a screen. The ROWS table drives the first test: each layout named in a row is
 * inflated, and every Type:id group of that row is checked against it. Type names turn into
 * classes through TYPES, by simple name. A second test pins a few generated id values.
 */
package com.brasarex.veryhttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.mapapi.map.MapView;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuo.customview.VerificationCodeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android classes and the app's resources, so real layouts inflate on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Each row: layouts (comma-separated), then "Type:id,id" groups, the views that the app's
     * bindings, findViewById calls and adapters take from them.
     */
    private static final String[] ROWS = {
        "base_toolbar Toolbar:toolbar TextView:base_title,base_right,base_change BGABadgeImageView:base_mine,base_mine1",
        "activity_login TextView:tv_forget_pwd,tv_resigter AutoCompleteTextView:ed_user Button:btn_login EditText:ed_lock_pwd",
        "activity_register EditText:ed_code,et_phone_number,et_pwd,et_sure_pwd Button:btn_register TextView:base_title,tv_yinsi_agreement,tv_service_agreement,tv_send_code",
        "activity_agreement_user LinearLayout:ll_layout TextView:base_title",
        "activity_forget_pwd Button:btn_code EditText:et_phone_number TextView:base_title",
        "activity_set_new_pwd EditText:et_pwd,et_sure_pwd Button:btn_register TextView:base_title",
        "activity_mes_details TextView:base_title,tv_msg_content,tv_msg_title,tv_msg_time CardView:ll_item_click",
        "activity_main FrameLayout:content NavigationView:nav_view DrawerLayout:drawer_layout Toolbar:toolbar",
        "nav_header_main CircleImageView:iv_icn TextView:tv_name,tv_phone",
        "fragment_mine_car,fragment_company_car,fragment_user_mine_car FrameLayout:fl_conter",
        "fragment_loc_sel,fragment_loc_company_sel TextView:tv_huan_time_mouth,tv_all_time_day,tv_huan_time_hour,tv_qu_time_mouth,tv_qu_time_hour LinearLayout:ll_qu_time,ll_huan_time",
        "fragment_loc_user_err,fragment_loc_company_err TextView:tv_over_time,tv_star_time LinearLayout:ll_time_back Button:btn_ok",
        "fragment_loc_sel_car,fragment_loc_sel_company_car ImageView:iv_cy,iv_shop_img TextView:tv_gear,tv_cartype_name,tv_pinpai,tv_start_time,tv_car_name,tv_money,tv_end_time,tv_car_loc,tv_zkrs,tv_car_sure RelativeLayout:rl_car_loc Button:btn_yuyue_car LinearLayout:ll_time_back",
        "fragment_loc_sel_car TextView:cancel_order ImageView:iv_1 LinearLayout:locsel_fg",
        "fragment_user_mine_data TextView:tv_all_dis,tv_car_name,tv_cartype_name,time1,tv_start,tv_end,tv_gear,tv_pinpai,tv_money,time2,time3,tv_all_money,tv_zkrs ImageView:iv_shop_img,iv_cy LinearLayout:btn_yuyue_car,ll_time_back,rl_car_loc RelativeLayout:rl_time_limit,rl_sel_trip",
        "fragment_user_mine_finish TextView:tv_cartype_name,tv_zkrs,tv_all_money,tv_money,tv_all_dis,tv_all_time,tv_end,tv_gear,tv_pinpai,tv_car_name,tv_start ImageView:iv_shop_img,iv_cy LinearLayout:ll_time_back,rl_car_loc Button:btn_ok",
        "activity_vip_vehcle TextView:base_title,tv_number,tv_car_type,ed_area_star,tv_user_time,tv_huan_time,tv_day_num,ed_area_over LinearLayout:ll_yc_time,ll_hc_time RelativeLayout:rl_sel_car,rl_star,rl_sel_type,rl_over Button:btn_submit ImageView:iv_selCar",
        "vip_remindialog_item TextView:tv_sure,tv_cancel",
        "item_no_data TextView:tv_title",
        "item_order View:ll_item_click TextView:tv_order_id,tv_car_pinpai,tv_car_name,tv_status,tv_qu_time_mouth,tv_qu_time_hour,tv_huan_time_mouth,tv_huan_time_hour,tv_gear,tv_pinpai_1,tv_car_xiang,tv_zkrs,tv_all_time_day ImageView:iv_shop_img",
        "item_mine_trip View:ll_item_click,ll_gong_or_si,iv_use_car_label TextView:tv_car_name,tv_car_number,tv_money_number,tv_user_man,tv_start_address,tv_end_address ImageView:iv_car_icon",
        "sr_location_search_address_item View:ll_change_address_click TextView:tv_change_address_name,tv_change_address_address",
        "activity_edit_code TextView:base_title,tv_phone,tv_time VerificationCodeView:icv LinearLayout:ll_show_time,ll_next_code",
        "activity_mine_msg TextView:base_title,base_right RecyclerView:rv_msg SmartRefreshLayout:refreshLayout",
        "activity_mine_order,activity_company_order RecyclerView:rv_no_finish_order,rv_finish_order TextView:base_title,tv_head_1,tv_head_2 SmartRefreshLayout:refreshLayout",
        "activity_company_order LinearLayout:ll_data,ll_no_data",
        "activity_order_details TextView:base_title,tv_all_dis,tv_label,tv_gear,tv_huan_time_hour,tv_key_huan_time,tv_status,tv_zkrs,tv_qu_time_mouth,tv_pinpai,tv_car_name,tv_all_fee,tv_key_qu_time,tv_huan_time_mouth,tv_all_time_day,tv_car_number,tv_order_id,tv_qu_time_hour LinearLayout:ll_huan_time,ll_qu_time ImageView:iv_shop_img Button:btn_trip_details SmartRefreshLayout:refreshLayout",
        "activity_mine_trip RecyclerView:rv_mine_trip SmartRefreshLayout:refreshLayout TextView:base_title",
        "activity_company_trip RecyclerView:rv_company_trip SmartRefreshLayout:refreshLayout TextView:base_title",
        "activity_select_car SmartRefreshLayout:refreshLayout TextView:base_title,tv_huan_time,tv_qu_time RelativeLayout:rl_shaixuan RecyclerView:rv_sel TabLayout:tab_title",
        "activity_trip_details MapView:mapView TextView:base_title,tv_all_time,tv_zkrs,tv_money,tv_car_name,tv_pinpai,tv_gear,tv_cartype_name,tv_all_man,tv_all_dis,tv_all_money Button:btn_sup LinearLayout:rl_car_loc,ll_user_car ImageView:iv_shop_img,iv_selCar,iv_cy CardView:cv_window",
        "fragment_vip ImageView:ic_car_pic,ic_anim_xiala TextView:tv_sel_over_loc,tv_yue_money,tv_star_loc,tv_yue_dis,tv_3,tv_sel_star_loc,tv_over_loc,tv_yue_time RelativeLayout:rl_sel_over,rl_end_loc,rl_star_loc,rl_car,rl_sel_star RadioButton:rb_mine,rb_company SwitchButton:iv_selCar LinearLayout:ll_trip_loc_sure,ll_conter,ll_trip_loc,ll_select_loc FrameLayout:vp_pager MapView:mapView Button:vip_fg_start_travel,btn_ok_trip,vip_fg_finish_travel RadioGroup:rg_main",
    };

    /**
     * Every type name used in ROWS must appear here, or types.get gives null and isInstance throws
     * NullPointerException. View matches any view, so a View group checks only that the id is
     * present.
     */
    private static final Class<?>[] TYPES = {View.class, TextView.class, EditText.class,
        AutoCompleteTextView.class, Button.class, ImageView.class, LinearLayout.class,
        RelativeLayout.class, FrameLayout.class, CardView.class, Toolbar.class, DrawerLayout.class,
        NavigationView.class, BGABadgeImageView.class, CircleImageView.class, RecyclerView.class,
        SmartRefreshLayout.class, VerificationCodeView.class, TabLayout.class, MapView.class,
        RadioButton.class, RadioGroup.class, SwitchButton.class};

    /**
     * Inflating under the app's theme lets the layouts resolve theme attributes as they do in the
     * app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(String layout) {
        // getIdentifier gives 0 for an unknown layout name, and inflate then throws a resources
        // exception that does not name the layout.
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        // With a null parent the root's layout params are dropped. This is harmless because only
        // the ids and types in the tree are checked.
        return LayoutInflater.from(context).inflate(id, null);
    }

    /**
     * The first failing assertion ends the test, so rows after it go unchecked in that run.
     */
    @Test
    public void layoutsHoldTheViewsTheCodeTakesFromThem() {
        // Keyed by simple name, so two classes in TYPES with the same simple name would overwrite
        // each other.
        Map<String, Class<?>> types = new HashMap<>();
        for (Class<?> type : TYPES) {
            types.put(type.getSimpleName(), type);
        }
        // A layout can appear in more than one row, as activity_company_order and
        // fragment_loc_sel_car do; each such row inflates it again and adds its own checks.
        for (String row : ROWS) {
            // For example, "item_no_data TextView:tv_title" splits into groups[0] = item_no_data
            // and one group, TextView:tv_title. Fields must be separated by single spaces: a
            // double space makes an empty group, and group[1] then throws
            // ArrayIndexOutOfBoundsException.
            String[] groups = row.split(" ");
            // The layouts in one row share the same ids, so each is inflated and checked against
            // the same groups.
            for (String layout : groups[0].split(",")) {
                // Inflated once per layout and shared by all the groups in its row.
                View root = inflate(layout);
                // Starts at 1 because groups[0] holds the layout names.
                for (int i = 1; i < groups.length; i++) {
                    // group[0] is the simple name of the expected type, and group[1] lists the
                    // ids.
                    String[] group = groups[i].split(":");
                    // Ids in a group are separated by commas with no spaces, since a space would
                    // split the row into another group.
                    for (String name : group[1].split(",")) {
                        // An unknown id name gives 0. Views without an id carry View.NO_ID, not 0,
                        // so nothing is found and the assertion below fails, just as for a missing
                        // view.
                        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                        // isInstance is false for null and true for subclasses. A missing view and
                        // a wrong type therefore fail with the same message naming the layout, the
                        // id and the type, while an AutoCompleteTextView would also pass as
                        // EditText.
                        assertTrue(layout + ": " + name + " as " + group[0], types.get(group[0]).isInstance(root.findViewById(id)));
                    }
                }
            }
        }
        // MainActivity reads the drawer's header and menu items.
        NavigationView nav = (NavigationView) inflate("activity_main").findViewById(R.id.nav_view);
        // Searches for the icon inside the drawer's first header view, through getHeaderView(0),
        // rather than from the inflated root.
        assertTrue(nav.getHeaderView(0).findViewById(R.id.iv_icn) instanceof CircleImageView);
        // Drawer entries are menu items, not views, so they are checked through the menu; findItem
        // gives null for an id the menu lacks.
        for (int item : new int[] {R.id.nav_camera, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_manage, R.id.nav_exit}) {
            assertNotNull(nav.getMenu().findItem(item));
        }
    }

    /** The ids in vipFragment's and vipFragment_copy's @OnClick keep the values public.xml pins. */
    @Test
    public void onClickIdsKeepTheirPinnedValues() {
        // Compares each generated R.id constant, in order, with its literal. assertArrayEquals
        // reports the first index that differs, so any shift in these values fails here.
        assertArrayEquals(new int[] {2131624378, 2131624380, 2131624384, 2131624386, 2131624388},
                new int[] {R.id.rl_sel_star, R.id.rl_sel_over, R.id.rl_star_loc, R.id.rl_end_loc, R.id.vip_fg_finish_travel});
    }
}
