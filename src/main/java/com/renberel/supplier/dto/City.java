package com.renberel.supplier.dto;

import java.io.Serializable;

/**
 * A city as stored by CityConfig. An id of 0 means no city has been chosen.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }
}
