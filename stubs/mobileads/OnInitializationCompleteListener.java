// Stand-in for the ad SDK's initialization-complete listener; the app's listener has no members.
package mobileads;

public interface OnInitializationCompleteListener {
}
