package com.belronor.ui.bean;

import java.util.List;

/**
 * Holds an amount string and a list of monthly tiered-price rows. Each row carries a start and end
 * time and reading, two stage values with matching suffixed unit prices beside a base unitPrice,
 * and the resulting usage and price. Fields keep Java defaults unless set.
 */
public class AmmeterLadderBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String endBattery;
        private String endTime;
        private String month;
        /**
         * stage1 and stage2 pair by suffix with unitPrice1 and unitPrice2; all of these are
         * strings and must be parsed before any tier calculation.
         */
        private String stage1;
        private String stage2;
        private String startBattery;
        private String startTime;
        private String unitPrice;
        private String unitPrice1;
        private String unitPrice2;
        /**
         * useBattery and usePrice are doubles, while startBattery and endBattery are strings, so a
         * reading difference must be computed after parsing.
         */
        private double useBattery;
        private double usePrice;

        public String getEndBattery() {
            return endBattery;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMonth() {
            return month;
        }

        public String getStage1() {
            return stage1;
        }

        public String getStage2() {
            return stage2;
        }

        public String getStartBattery() {
            return startBattery;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnitPrice1() {
            return unitPrice1;
        }

        public String getUnitPrice2() {
            return unitPrice2;
        }

        public double getUseBattery() {
            return useBattery;
        }

        public double getUsePrice() {
            return usePrice;
        }
    }
}
