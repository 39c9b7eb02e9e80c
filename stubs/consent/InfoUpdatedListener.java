// Stand-in for the consent SDK's info-update success listener.
package consent;

public interface InfoUpdatedListener {
    void onInfoUpdated();
}
