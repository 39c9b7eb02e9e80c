// Stand-in for the consent SDK's info-update failure listener.
package app.contracts;

import consent.FormError;

public interface Capability {
    void onInfoUpdateFailed(FormError error);
}
