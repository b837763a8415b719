package cn.renberel.app.modules.common.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车标: a car brand of the brand list, under its first letter; a "selected" entry stands for the
 * row of hot brands at the list's top.
 */
public class AutoBrand {
    private int brandId;
    private String brandName = "";
    private String brandPic = "";
    private String alphabet = "";
    private boolean selected;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Brands of a JSON array (autoBrandId, autoBrandName, autoBrandLogo, alphabet); null gives none. */
    public static List<AutoBrand> parseList(JSONArray array) {
        List<AutoBrand> brands = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            AutoBrand brand = new AutoBrand();
            brand.brandId = object.optInt("autoBrandId");
            brand.brandName = object.optString("autoBrandName");
            brand.brandPic = object.optString("autoBrandLogo");
            brand.alphabet = object.optString("alphabet");
            brands.add(brand);
        }
        return brands;
    }
}
