// Stand-in for the ad SDK's ad request: built from a builder, whose data it carries.
package mobileads;

public final class AdRequest {
    /** The ad request builder. */
    public static final class Builder {
        public Builder() {
        }
    }

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }
}
