// Stand-in for the consent SDK's per-app components: providers of the consent manager and the form factory.
package consent;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Context context;
    /** The form the last successful update offered; null before any update. */
    public volatile FormData formData;
    /** The form controller made last, whose page may still be loading. */
    public volatile FormController controller;
    public final Supplier<ConsentManager> consentManagerProvider;
    public final Supplier<FormFactory> formFactoryProvider;

    private ConsentComponents(Context context) {
        this.context = context;
        ConsentManager manager = new ConsentManager(context);
        FormFactory factory = new FormFactory(this);
        consentManagerProvider = () -> manager;
        formFactoryProvider = () -> factory;
    }

    /** One set of components per application. */
    public static synchronized ConsentComponents of(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentComponents(app);
        }
        return instance;
    }
}
