/*
 * Serializable holder for a cart's car name and total item quantity; the constructor routes both
 * through the setters, so an empty name passed there leaves the default in place.
 */
package cn.renberel.app.modules.shopping.model;

import cn.renberel.app.common.StringUtils;

import java.io.Serializable;

/**
 * 购物车实体
 *
 */
public class ShoppingCar implements Serializable {
    private static final long serialVersionUID = 1L;

    public ShoppingCar(String carName, int quantity) {
        setCarName(carName);
        setQuantity(quantity);
    }

    /**
     * 购物车所在车名称
     */
    @Deprecated
    private String carName = "";

    /**
     * 商品总数量
     */
    private int quantity = 0;

    @Deprecated
    public String getCarName() {
        return carName;
    }

    @Deprecated
    public void setCarName(String carName) {
        // An empty name is ignored, which keeps the current value instead of clearing it.
        if (StringUtils.isEmpty(carName)) {
            return;
        }

        this.carName = carName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
