package com.meituan.epassport.modules.login.model;

/**
 * Which inputs and hints the account login form keeps between visits.
 */
public class AccountLoginViewState {

    private final boolean keepPassword;
    private final boolean keepTenantInput;
    private final boolean keepWarnHint;
    private final boolean keepWaimaiHint;

    private AccountLoginViewState(Builder builder) {
        this.keepPassword = builder.keepPassword;
        this.keepTenantInput = builder.keepTenantInput;
        this.keepWarnHint = builder.keepWarnHint;
        this.keepWaimaiHint = builder.keepWaimaiHint;
    }

    public boolean isKeepPassword() {
        return keepPassword;
    }

    public boolean isKeepTenantInput() {
        return keepTenantInput;
    }

    public boolean isKeepWarnHint() {
        return keepWarnHint;
    }

    public boolean isKeepWaimaiHint() {
        return keepWaimaiHint;
    }

    public static class Builder {
        private boolean keepPassword = true;
        private boolean keepTenantInput = true;
        private boolean keepWarnHint = true;
        private boolean keepWaimaiHint = true;

        public Builder keepPassword(boolean keepPassword) {
            this.keepPassword = keepPassword;
            return this;
        }

        public Builder keepTenantInput(boolean keepTenantInput) {
            this.keepTenantInput = keepTenantInput;
            return this;
        }

        public AccountLoginViewState build() {
            return new AccountLoginViewState(this);
        }
    }
}
