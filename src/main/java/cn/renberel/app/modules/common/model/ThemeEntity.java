package cn.renberel.app.modules.common.model;

/**
 * 主题
 */
public class ThemeEntity {

    /**
     * A themed tab button: its label, two icon urls and two label colours, as HomeTabBtn reads them.
     */
    public static class Buttons {
        private String name;
        private String code;
        private String iconUrl;
        private String url;
        private String label;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }
    }
}
