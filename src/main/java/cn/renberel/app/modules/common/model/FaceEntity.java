/*
 * Read-only holder for one face item: its id, name and image url, reachable through getters only.
 */
package cn.renberel.app.modules.common.model;

/**
 * 表情：图片（drawable id）、名称和插入文本的代码
 */
public class FaceEntity {
    private int id;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
