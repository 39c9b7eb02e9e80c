// Stand-in for the support library's content-change source: takes a content listener.
package listeners;

public interface ChangeListener {
    interface ContentListener {
    }

    void setListener(ContentListener listener);
}
