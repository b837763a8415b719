package cn.renberel.app.common;

import cn.renberel.app.modules.common.model.OptionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed data the screens share.
 */
public class CommonData {
    /** The steps of the radar's distance slider (DragView), nearest first; id is kilometres. */
    public static final List<OptionInfo> nodeList = new ArrayList<>();

    static {
        for (int km : new int[]{1, 5, 10, 20, 50}) {
            OptionInfo node = new OptionInfo();
            node.setId(km);
            node.setName(km + "km");
            nodeList.add(node);
        }
    }
}
