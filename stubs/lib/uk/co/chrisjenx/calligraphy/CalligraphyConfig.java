// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyConfig (Calligraphy 2, AAR-only): holds the
// default font settings the app installs at start-up.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {

    private static CalligraphyConfig instance;

    /**
     * Asset path of the default font, e.g. "fonts/RobotoCondensed-Regular.ttf".
     */
    public final String fontPath;

    /**
     * Attribute that names a view's font in layouts.
     */
    public final int attrId;

    protected CalligraphyConfig(Builder builder) {
        this.fontPath = builder.fontPath;
        this.attrId = builder.attrId;
    }

    /**
     * Sets the process-wide default configuration.
     */
    public static void initDefault(CalligraphyConfig calligraphyConfig) {
        instance = calligraphyConfig;
    }

    /**
     * The default configuration; a default one when none was set.
     */
    public static CalligraphyConfig get() {
        if (instance == null) {
            instance = new CalligraphyConfig(new Builder());
        }
        return instance;
    }

    public static class Builder {
        private String fontPath;
        private int attrId;

        public Builder setDefaultFontPath(String defaultFontAssetPath) {
            this.fontPath = defaultFontAssetPath;
            return this;
        }

        public Builder setFontAttrId(int fontAssetAttrId) {
            this.attrId = fontAssetAttrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
