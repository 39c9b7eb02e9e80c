// Stand-in for the support library's font-family resource entry: its font files.
package app.fonts;

public class FontFamilyEntry {
    public FontFileEntry[] entries;
}
