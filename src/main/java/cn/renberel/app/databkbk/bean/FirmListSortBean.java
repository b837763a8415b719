package cn.renberel.app.databkbk.bean;

/** The enterprise list's sort options (FirmSortAdapter). */
public class FirmListSortBean {

    public static class BodyBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
