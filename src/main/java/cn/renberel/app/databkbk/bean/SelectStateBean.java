/*
 * Holds three public String values, one per selection level, set together through the constructor
 * and then readable or writable directly.
 */
package cn.renberel.app.databkbk.bean;

public class SelectStateBean {
    public String selectOneContent;
    public String selectTwoContent;
    public String selectThreeContent;

    /**
     * Takes all three values at once; null is accepted for any of them.
     */
    public SelectStateBean(String selectOneContent, String selectTwoContent, String selectThreeContent) {
        this.selectOneContent = selectOneContent;
        this.selectTwoContent = selectTwoContent;
        this.selectThreeContent = selectThreeContent;
    }
}
