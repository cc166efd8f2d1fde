// Stand-in for the Zendesk SDK's AnonymousIdentity (com.zendesk:sdk): Zendesk Support is a remote
// service; the identity keeps the name and email the user is known by.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity {

    private final String mName;
    private final String mEmail;

    private AnonymousIdentity(String name, String email) {
        mName = name;
        mEmail = email;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public static class Builder {

        private String mName;
        private String mEmail;

        public Builder withNameIdentifier(String name) {
            mName = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            mEmail = email;
            return this;
        }

        public AnonymousIdentity build() {
            return new AnonymousIdentity(mName, mEmail);
        }
    }
}
