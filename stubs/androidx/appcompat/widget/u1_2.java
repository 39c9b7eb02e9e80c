// Stand-in for the consent SDK's info-update success listener (R8 name u1_2).
package androidx.appcompat.widget;

public interface u1_2 {
    void onInfoUpdated();
}
