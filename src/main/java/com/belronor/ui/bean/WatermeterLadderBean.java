/*
 * Holds an amount string and a list of per-month ladder entries. Each entry has start and end
 * times, start and end tonnages, stage1 and stage2, and three unit prices as strings, plus
 * usePrice and useTonnage as doubles. Nothing here works out a price from the stages; the getters
 * only return what was filled.
 */
package com.belronor.ui.bean;

import java.util.List;

public class WatermeterLadderBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String endTime;
        private String endTonnage;
        private String month;
        private String stage1;
        private String stage2;
        private String startTime;
        private String startTonnage;
        private String unitPrice;
        /**
         * unitPrice1 and unitPrice2 sit beside unitPrice as separate strings; no code here links
         * them to stage1 or stage2.
         */
        private String unitPrice1;
        private String unitPrice2;
        /**
         * usePrice and useTonnage are doubles and read 0.0 when absent, while the string fields
         * read null.
         */
        private double usePrice;
        private double useTonnage;

        public String getEndTime() {
            return endTime;
        }

        public String getEndTonnage() {
            return endTonnage;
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

        public String getStartTime() {
            return startTime;
        }

        public String getStartTonnage() {
            return startTonnage;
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

        public double getUsePrice() {
            return usePrice;
        }

        public double getUseTonnage() {
            return useTonnage;
        }
    }
}
