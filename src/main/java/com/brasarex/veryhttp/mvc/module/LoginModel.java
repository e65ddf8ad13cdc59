/*
 * Holds what a login returns: the user's identity strings, dept_id, is_guanli, page, three record
 * ids and tag_push. user_id is a String here, as is the value SelectVehcleActivity reads from
 * preferences under "user_id". The numeric fields read 0 when absent.
 */
package com.brasarex.veryhttp.mvc.module;

public class LoginModel {

    private String user_id;
    private String username;
    private String realname;
    private int dept_id;
    private int is_guanli;
    private int page;
    private int zuche_id;
    private int record_id;
    private int order_id;
    private String tag_push;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public int getDept_id() {
        return dept_id;
    }

    public int getIs_guanli() {
        return is_guanli;
    }

    public int getPage() {
        return page;
    }

    public int getZuche_id() {
        return zuche_id;
    }

    public int getRecord_id() {
        return record_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getTag_push() {
        return tag_push;
    }
}
