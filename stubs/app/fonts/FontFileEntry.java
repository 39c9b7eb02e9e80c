// Stand-in for the support library's font-file resource entry.
package app.fonts;

public class FontFileEntry {
    public String fileName;
    public int resourceId;
    public int weight;
    public boolean italic;
}
