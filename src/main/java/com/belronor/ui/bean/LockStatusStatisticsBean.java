/*
 * Holds five int counters, each set and read through its own getter/setter pair with no checks;
 * they start at 0, accept negatives, and are not summed or cross-checked here.
 */
package com.belronor.ui.bean;

/**
 * Description:锁的统计状态
 */

public class LockStatusStatisticsBean {

    /**
     * The five counts are independent; nothing here derives a total from them.
     */
    private int zsAmount;
    private int gxAmount;
    private int wrAmount;
    private int yrAmount;
    private int dqAmount;

    public int getZsAmount() {
        return zsAmount;
    }

    public void setZsAmount(int zsAmount) {
        this.zsAmount = zsAmount;
    }

    public int getGxAmount() {
        return gxAmount;
    }

    public void setGxAmount(int gxAmount) {
        this.gxAmount = gxAmount;
    }

    public int getWrAmount() {
        return wrAmount;
    }

    public void setWrAmount(int wrAmount) {
        this.wrAmount = wrAmount;
    }

    public int getYrAmount() {
        return yrAmount;
    }

    public void setYrAmount(int yrAmount) {
        this.yrAmount = yrAmount;
    }

    public int getDqAmount() {
        return dqAmount;
    }

    public void setDqAmount(int dqAmount) {
        this.dqAmount = dqAmount;
    }
}
