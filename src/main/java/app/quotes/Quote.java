/*
 * An immutable pair of a quote's text and its author, set once at construction.
 */
package app.quotes;

/** One entry of AppData.quotes. */
public final class Quote {
    public final String text;
    public final String author;

    public Quote(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
