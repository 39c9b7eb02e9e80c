// Stand-in for the support library's font style extractor: a font's weight and italic flag.
package app.typeface;

public interface StyleMatcher {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
