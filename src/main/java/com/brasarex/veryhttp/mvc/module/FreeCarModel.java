/*
 * Holds one page of cars that SelectVehcleActivity requests with its date range and type filter,
 * plus an int flag. carsList is what that screen appends to its list, and it stays null unless the
 * response sets it.
 */
package com.brasarex.veryhttp.mvc.module;

import java.util.List;

public class FreeCarModel {

    private int flag;
    private List<CarsListBean> carsList;

    public int getFlag() {
        return flag;
    }

    public List<CarsListBean> getCarsList() {
        return carsList;
    }

    /**
     * One selectable car. When it is picked, its id and name go back to the booking screen as
     * car_id and car_name; the adapter shows the other fields.
     */
    public static class CarsListBean {

        private int id;
        private String name;
        private String pinpai;
        private String dangwei;
        private String xinghao;
        private String chexiang;
        private int zkrs;
        private int price;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinpai() {
            return pinpai;
        }

        public String getDangwei() {
            return dangwei;
        }

        public String getXinghao() {
            return xinghao;
        }

        public String getChexiang() {
            return chexiang;
        }

        public int getZkrs() {
            return zkrs;
        }

        public int getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
