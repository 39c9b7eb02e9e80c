// Stand-in for the ad SDK's initialization-complete listener (R8 name b_2); the app's listener has no members.
package d2;

public interface b_2 {
}
