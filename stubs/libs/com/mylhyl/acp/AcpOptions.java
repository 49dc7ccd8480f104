package com.mylhyl.acp;

/**
 * Stand-in for Acp's AcpOptions (com.mylhyl.acp): the permissions one request asks for.
 */
public class AcpOptions {

    private String[] permissions = new String[0];

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
