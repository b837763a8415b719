/*
 * Holds an integer minimum and maximum behind plain accessors; nothing checks that min is no
 * greater than max.
 */
package cn.renberel.app.modules.home.model;

/**
 * 某种范围
 * 变量 : min,max
 */

public class RangeEntity {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
