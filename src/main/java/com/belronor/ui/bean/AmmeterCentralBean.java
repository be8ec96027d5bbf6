/*
 * Holds an amount string and a list of usage rows. Each row carries a day and a start and end
 * time, a person's name and mobile, an int pattern, and usage and price figures. All fields are
 * private with getters only, so they keep Java defaults (null, 0) unless a field-level parser sets
 * them.
 */
package com.belronor.ui.bean;

import java.util.List;

public class AmmeterCentralBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested so instances can be created without an outer object.
     */
    public static class ListBean {
        private String day;
        private String endTime;
        private String mobile;
        private int pattern;
        private String realname;
        private String startTime;
        /**
         * The two usage parts are doubles, while useTotalBattery and useTotalPrice are strings;
         * nothing here derives one from the other.
         */
        private double useBattery;
        private double usePooledBattery;
        private String useTotalBattery;
        private String useTotalPrice;

        public String getDay() {
            return day;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPattern() {
            return pattern;
        }

        public String getRealname() {
            return realname;
        }

        public String getStartTime() {
            return startTime;
        }

        public double getUseBattery() {
            return useBattery;
        }

        public double getUsePooledBattery() {
            return usePooledBattery;
        }

        public String getUseTotalBattery() {
            return useTotalBattery;
        }

        public String getUseTotalPrice() {
            return useTotalPrice;
        }
    }
}
