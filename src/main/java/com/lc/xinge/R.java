package com.lc.xinge;

public final class R {
    private R() {}  // Prevent instantiation

    public static final class string {
        public static final int app_name = 2131623980;

        private string() {} // Prevent instantiation
    }

}
