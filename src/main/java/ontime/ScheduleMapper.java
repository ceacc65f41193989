/*
 * Turns an HTML schedule page, passed as a String, into a ParseResult of Schedule entries and
 * works as an RxJava Function. Each element with class "even" is one row. Its first cell gives the
 * destination, its last cell the wait, its link text the line and its italic text the hour.
 * Destinations are cut at the first " -" and capitalized word by word. They are then replaced by a
 * fuller name when their lowercase form matches a known abbreviation, and four numeric line codes
 * become letter codes. Once every row is mapped, the result carries ResultCode.OK.
 */
package ontime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

/**
 * Parses an HTML response into a list of Schedule entries, one for each row of class "even".
 */
public final class ScheduleMapper<T, R> implements Function {
    /**
     * Must be non-null, because apply checks it for every row.
     */
    public final ScheduleService service;

    public ScheduleMapper(final ScheduleService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object input) {
        String response = (String) input;
        // A null response fails here, before any parsing; a non-String input has already failed at
        // the cast above.
        Intrinsics.checkNotNullParameter(response, "response");

        // parse the response into an HTML document
        Document document = Jsoup.parse(response);
        {
            {
                // Jsoup's parser is lenient and builds a document even from empty or malformed
                // HTML, so this only guards against null.
                Objects.requireNonNull(document);
                // Repeats Jsoup's own guard for class selectors; the literal is non-empty, so this
                // check never throws.
                Validate.notEmpty("even");
                // Walks the whole tree and gathers every element whose class list contains "even",
                // in document order; elements without that class are ignored.
                ArrayList rows = Collector.collect(new Evaluator.Class("even"), document);
                // The list is pre-sized to the row count because each row adds exactly one
                // Schedule.
                ArrayList<Schedule> schedules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));

                // Rows are mapped in page order. An exception in any row aborts the whole parse
                // instead of skipping that row.
                for (Element row : (ArrayList<Element>) rows) {
                    // Jsoup joins the text of several links with spaces and gives an empty string
                    // when the row has no link.
                    String line = row.getElementsByTag("a").text();
                    ArrayList lastCells = row.getElementsByTag("td");
                    // ownText leaves out text inside child elements, so only the cell's direct
                    // text is read; a cell holding "12 min" gives "12 min".
                    String prediction = (lastCells.isEmpty() ? null : (Element) lastCells.get(lastCells.size() - 1)).ownText();
                    // Compared below with the literal "a passar", which gets special handling for
                    // both the hour and the minutes.
                    String hour = row.getElementsByTag("i").text();
                    ArrayList firstCells = row.getElementsByTag("td");
                    // Full text of the first cell, nested elements included, becomes the raw
                    // destination.
                    String destination = (firstCells.isEmpty() ? null : (Element) firstCells.get(0)).text();
                    String formattedHour = hour;
                    // For a row marked "a passar" the hour is blanked here and the minutes are set
                    // to "< 1" below, so the two fields agree.
                    if (Intrinsics.areEqual(hour, "a passar")) {
                        formattedHour = "";
                    }
                    String minutes;
                    if (Intrinsics.areEqual(hour, "a passar")) {
                        minutes = "< 1";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(prediction, "prediction");
                        Pattern pattern = Pattern.compile("[a-z]");
                        // Removes only lowercase ASCII letters, so "12 min" becomes "12 " with the
                        // trailing space kept, while digits, uppercase and accented letters stay.
                        minutes = pattern.matcher(prediction).replaceAll("");
                    }

                    Intrinsics.checkNotNullExpressionValue(destination, "destination");
                    String formattedDestination = destination;
                    // Searches case-sensitively for a space followed by a hyphen. For "MATOSINHOS
                    // - X" it finds 10, so the destination is cut to "MATOSINHOS". A hyphen with
                    // no space before it, as in "RIO TINTO-ES", is not a separator and the text
                    // stays whole.
                    int separator = StringsKt.indexOf(StringsKt.trim((CharSequence) destination).toString(), " -", 0, false);
                    // -1 means no separator was found, so the full destination text is kept.
                    if (separator > -1) {
                        formattedDestination = destination.substring(0, separator);
                        Intrinsics.checkNotNullExpressionValue(formattedDestination, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    Intrinsics.checkNotNullExpressionValue(formattedDestination, "formattedDestination");
                    Intrinsics.checkNotNullParameter(formattedDestination, "$this$capitalizeFully");
                    // Capitalization restarts after a space, a hyphen or a full stop, so
                    // "q.b.vista" becomes "Q.B.Vista".
                    char[] delimiters = new char[]{' ', '-', '.'};
                    // capitalize the first letter after each delimiter, lowercase the rest
                    if (!(formattedDestination.length() == 0)) {
                        // Lowercases the whole text with the default locale first, so the loop
                        // only has to raise the first letter of each word; "RIO TINTO-ES" becomes
                        // "rio tinto-es".
                        formattedDestination = formattedDestination.toLowerCase();
                        if (!(formattedDestination == null || formattedDestination.length() == 0)) {
                            // The delimiters are stored as code points so the loop can compare
                            // whole code points rather than single chars.
                            HashSet<Integer> delimiterSet = new HashSet<>();
                            for (int i = 0; i < delimiters.length; i++) {
                                delimiterSet.add(Character.codePointAt(delimiters, i));
                            }

                            // Starts as true so the very first letter is capitalized, and is set
                            // again after every delimiter.
                            boolean capitalizeNext = true;
                            String phrase = formattedDestination;
                            int phraseLength = phrase.length();
                            // One slot per char is enough because a string never has more code
                            // points than chars; outOffset counts the slots actually filled.
                            int[] newCodePoints = new int[phraseLength];
                            int offset = 0;
                            int outOffset = 0;

                            int newCodePoint;
                            while (offset < phraseLength) {
                                newCodePoint = phrase.codePointAt(offset);
                                // A delimiter is copied unchanged and only arms capitalization, so
                                // in a run such as ". " only the following letter is raised.
                                if (delimiterSet.contains(newCodePoint)) {
                                    capitalizeNext = true;
                                    newCodePoints[outOffset] = newCodePoint;
                                    offset += Character.charCount(newCodePoint);
                                    ++outOffset;
                                } else if (capitalizeNext) {
                                    // Title case rather than upper case; the two differ only for a
                                    // few digraph characters.
                                    newCodePoint = Character.toTitleCase(newCodePoint);
                                    capitalizeNext = false;
                                    newCodePoints[outOffset] = newCodePoint;
                                    offset += Character.charCount(newCodePoint);
                                    ++outOffset;
                                } else {
                                    newCodePoints[outOffset] = newCodePoint;
                                    offset += Character.charCount(newCodePoint);
                                    ++outOffset;
                                }
                            }

                            // Builds the string from the filled slots only; "rio tinto-es" comes
                            // out as "Rio Tinto-Es".
                            formattedDestination = new String(newCodePoints, 0, outOffset);
                        }
                    }

                    Intrinsics.checkNotNullExpressionValue(formattedDestination, "WordUtils.capitalizeFully(this, ' ', '-', '.')");
                    // Throws NullPointerException before the name lookup when the mapper was built
                    // with a null service.
                    Objects.requireNonNull(this.service);
                    // The switch labels are all lowercase, so the capitalized text is lowered
                    // again to match them; "Rio Tinto-Es" gives the key "rio tinto-es", which maps
                    // to "Rio Tinto (Estação)".
                    String key = formattedDestination.toLowerCase(new Locale("pt-PT"));
                    Intrinsics.checkNotNullExpressionValue(key, "(this as java.lang.String).toLowerCase(locale)");
                    String name;
                    // Maps abbreviated destinations to fuller names, and several spellings share
                    // one target: "q.b.vista" and "q.bela vista" both give "Quinta Bela Vista". A
                    // key must match exactly, dots and spaces included, after the cutting and
                    // lowercasing above.
                    switch (key) {
                        case "ermesinde fo":
                            name = "Ermesinde (Forum)";
                            break;
                        case "ermesinde-es":
                            name = "Ermesinde (Esta\u00e7\u00e3o)";
                            break;
                        case "q.b.vista":
                            name = "Quinta Bela Vista";
                            break;
                        case "q.bela vista":
                            name = "Quinta Bela Vista";
                            break;
                        case "p. alegre":
                            name = "Passeio Alegre";
                            break;
                        case "passeio aleg":
                            name = "Passeio Alegre";
                            break;
                        case "campo-vlg3":
                            name = "Campo";
                            break;
                        case "cp 24 agosto":
                            name = "Campo 24 Agosto";
                            break;
                        case "s. roque g.b":
                            name = "S. Roque G. Barros";
                            break;
                        case "s.r.g.barros":
                            name = "S. Roque G. Barros";
                            break;
                        case "s. roque":
                            name = "S. Roque";
                            break;
                        case "h.s.jo\u00e3o met":
                            name = "Hosp. S. Jo\u00e3o (Metro)";
                            break;
                        case "h.s.jo\u00e3o cir":
                            name = "Hosp. S. Jo\u00e3o (Circunvala\u00e7\u00e3o)";
                            break;
                        case "h.s.jo\u00e3o urg":
                            name = "Hosp. S. Jo\u00e3o (Urg\u00eancia)";
                            break;
                        case "pr.cid.salv.":
                            name = "Pr. Cid. Salvador";
                            break;
                        case "pr.liberdade":
                            name = "Pra\u00e7a da Liberdade";
                            break;
                        case "s.pedro cova":
                            name = "S. Pedro da Cova";
                            break;
                        case "s.p.cova":
                            name = "S. Pedro da Cova";
                            break;
                        case "s.p.cova pas":
                            name = "S. Pedro da Cova / Passal";
                            break;
                        case "mar shop-ike":
                            name = "Mar Shopping (IKEA)";
                            break;
                        case "le\u00e7a palmeir":
                            name = "Le\u00e7a da Palmeira";
                            break;
                        case "c.m\u00fasica metr":
                            name = "Casa da M\u00fasica (Metro)";
                            break;
                        case "c.m\u00fasica met":
                            name = "Casa da M\u00fasica (Metro)";
                            break;
                        case "c.m\u00fasica-met":
                            name = "Casa da M\u00fasica (Metro)";
                            break;
                        case "aldoar j. fr":
                            name = "Aldoar - Junta de Freguesia";
                            break;
                        case "aldoar jf":
                            name = "Aldoar - Junta de Freguesia";
                            break;
                        case "br.sto.eug\u00e9ni":
                            name = "Br. Sto. Eugenio";
                            break;
                        case "br.sto.eug\u00e9n":
                            name = "Br. Sto. Eugenio";
                            break;
                        case "bolh\u00e3o-merca":
                            name = "Bolhao - Mercado";
                            break;
                        case "matosinhos m":
                            name = "Matosinhos (Mercado)";
                            break;
                        case "parq.nascent":
                            name = "Parque Nascente";
                            break;
                        case "sta luzia":
                            name = "Sta. Luzia";
                            break;
                        case "mat. praia":
                            name = "Matosinhos (Praia)";
                            break;
                        case "mat.praia":
                            name = "Matosinhos (Praia)";
                            break;
                        case "boav-b.suces":
                            name = "Boavista - B. Sucesso";
                            break;
                        case "boavista b.s":
                            name = "Boavista - B. Sucesso";
                            break;
                        case "s. ov\u00eddio":
                            name = "Sto. Ov\u00eddeo";
                            break;
                        case "lgo codiceir":
                            name = "Lgo Da Codiceira";
                            break;
                        case "mira maia sh":
                            name = "Mira Maia Shopping";
                            break;
                        case "cast. queijo":
                            name = "Castelo do Queijo";
                            break;
                        case "av.aliados":
                            name = "Avenida dos Aliados";
                            break;
                        case "qta das rosa":
                            name = "Qta das Rosas";
                            break;
                        case "valadares-es":
                            name = "Valadares Escola";
                            break;
                        case "valongo cont":
                            name = "Valongo - Continente";
                            break;
                        case "valong est.":
                            name = "Valongo (Esta\u00e7\u00e3o)";
                            break;
                        case "rio tinto e.":
                            name = "Rio Tinto (Esc. Sec.)";
                            break;
                        case "rio tinto es":
                            name = "Rio Tinto (Esta\u00e7\u00e3o)";
                            break;
                        case "rio tinto-es":
                            name = "Rio Tinto (Esta\u00e7\u00e3o)";
                            break;
                        case "lavadores pr":
                            name = "Lavadores (Praia)";
                            break;
                        case "mat. mercado":
                            name = "Matosinhos (Mercado)";
                            break;
                        case "norteshoppin":
                            name = "Norteshopping";
                            break;
                        // An unknown key keeps the capitalized text, not the lowercase key, so
                        // "TRINDADE" ends up as "Trindade".
                        default:
                            name = formattedDestination;
                    }

                    // Jsoup gives an empty string rather than null when a row has no link, and an
                    // empty line falls through to the default case unchanged.
                    if (line != null) {
                        switch (line) {
                            // Only 103, 104, 106 and 107 are replaced by two-letter codes; every
                            // other line text passes through as read.
                            case "103":
                                line = "ZR";
                                break;
                            case "104":
                                line = "ZM";
                                break;
                            case "106":
                                line = "ZF";
                                break;
                            case "107":
                                line = "ZC";
                                break;
                            default:
                                break;
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(line, "when (line) {\n          \u2026                        }");
                    Intrinsics.checkNotNullExpressionValue(formattedHour, "formattedHour");
                    // The arguments go in the order name, line, minutes, hour, followed by the
                    // constant true used for every parsed row.
                    schedules.add(new Schedule(name, line, minutes, formattedHour, true));
                }

                // An empty list, still with ResultCode.OK, comes back when the page has no element
                // with class "even".
                return new ParseResult(schedules, ResultCode.OK);
            }
        }
    }
}
