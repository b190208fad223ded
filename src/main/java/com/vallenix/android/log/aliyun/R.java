package com.vallenix.android.log.aliyun;

/**
 * Wrapper class for the application's resources.
 */
public final class R {
    private R() {
    }

    public static final class string {
        /**
         * <b>Mapped from</b>:
         * @string/app_name
         */
        public static final int app_name = 2131755047;

        private string() {
        }
    }

    public static final class xml {
        /**
         * <b>Mapped from</b>:
         * @xml/network_security_config
         */
        public static final int network_security_config = 2131951616;

        private xml() {
        }
    }
}
