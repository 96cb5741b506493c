// Stand-in for the push SDK's internal preference keys (sdk.core.prefs.PrefKeys).
package sdk.core.prefs;

public final class PrefKeys {

    /**
     * A stored value's name and its value when nothing is stored.
     */
    public static final class Key<T> {
        public final String name;
        public final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static Key<Long> uid() {
        return new Key<>("uid", 0L);
    }

    public static Key<String> reportUrls() {
        return new Key<>("report_urls", "");
    }
}
