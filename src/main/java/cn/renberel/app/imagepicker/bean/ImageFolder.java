/*
 * Holds one album folder: its path, how many images it has, and the path of its first image, all
 * set through the constructor or setters without checks. AlbumAdapter reads all three values when
 * it draws a row.
 */
package cn.renberel.app.imagepicker.bean;

/**
 * 图片文件夹
 */
public class ImageFolder {
    private String path;//路径
    private int count;//图片数量统计
    private String firstImagePath;//第一张图片路径

    public ImageFolder(String path, int fileCount, String firstImagePath) {
        this.path = path;
        this.count = fileCount;
        this.firstImagePath = firstImagePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    @Override
    public String toString() {
        // The text labels the path as pathName and the count as fileCount.
        return "SelectImgGVItem{" +
                "pathName='" + path + '\'' +
                ", fileCount=" + count +
                ", firstImagePath='" + firstImagePath + '\'' +
                '}';
    }
}
