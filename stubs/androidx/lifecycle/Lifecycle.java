// Stand-in for the support library's lifecycle and its registry: a started flag and observers whose @OnLifecycleEvent methods get its events.
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Lifecycle {
    /** The events this app's lifecycles send. */
    public enum Event {
        ON_START,
        ON_STOP
    }

    public final ArrayList<Object> observers = new ArrayList<>();
    public boolean started;

    /** Adds an observer; it gets the events from the next state change on. */
    public void addObserver(Object observer) {
        // An observer added while started gets no ON_START here, but the library's registry sends
        // it at once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Moves to the event's state; only a change is sent to the observers. */
    public void handleLifecycleEvent(Event event) {
        boolean start = event == Event.ON_START;
        if (started == start) {
            return;
        }
        started = start;
        for (Object observer : new ArrayList<>(observers)) {
            send(observer, event);
        }
    }

    static void send(Object observer, Event event) {
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
            if (on == null || on.value() != event || method.getParameterCount() != 0) {
                continue;
            }
            try {
                method.invoke(observer);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
