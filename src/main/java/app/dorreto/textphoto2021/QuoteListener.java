/*
 * Callback through which a quote list reports the text the user chose.
 */
package app.dorreto.textphoto2021;

public interface QuoteListener {
    void onQuoteCopy(String s);
}
