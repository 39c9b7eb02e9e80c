// Stand-in for the support library's content adapter: keeps its source.
package adapters;

public class ContentAdapter {
    public final AdapterSource source;

    public ContentAdapter(AdapterSource source) {
        this.source = source;
    }
}
