/*
 * Holds a list of car type entries, each pairing an int id with a name. The list is stored as
 * given, and getCartypeList returns null until it has been set.
 */
package com.brasarex.veryhttp.mvc.module.entity;

import java.util.List;

public class CarTypeModel {


    private List<CartypeListBean> cartypeList;

    public List<CartypeListBean> getCartypeList() {
        return cartypeList;
    }

    public void setCartypeList(List<CartypeListBean> cartypeList) {
        this.cartypeList = cartypeList;
    }

    /**
     * An entry's id reads as 0 and its name as null until they are set.
     */
    public static class CartypeListBean {

        private int cartype_id;
        private String cartypename;

        public int getCartype_id() {
            return cartype_id;
        }

        public String getCartypename() {
            return cartypename;
        }

        public void setCartype_id(int cartype_id) {
            this.cartype_id = cartype_id;
        }

        public void setCartypename(String cartypename) {
            this.cartypename = cartypename;
        }
    }


}
