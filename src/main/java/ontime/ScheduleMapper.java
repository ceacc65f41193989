package ontime;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Parses an HTML response into a list of Schedule entries, one for each row selected with
 * TagEvaluator("even").
 */
public final class ScheduleMapper<T, R> implements MapperFunction {
    public final ParserConfig config;

    public ScheduleMapper(final ParserConfig config) {
        this.config = config;
    }

    @Override
    public Object parse(Object input) {
        // input must be a String; any other type throws ClassCastException before the null check
        // runs.
        String response = (String) input;
        KotlinIntrinsics.requireParam(response, "response");

        // set up the HTML tree parser for the response
        HtmlTreeParser treeParser = new HtmlTreeParser();
        StringReader reader = new StringReader(response);
        HtmlParser parser = new HtmlParser(treeParser);
        (treeParser.document = new HtmlDocument("")).parser = parser;
        treeParser.parser = parser;
        treeParser.settings = parser.settings;
        treeParser.reader = new CharReader(reader, 32768);
        treeParser.currentToken = null;
        treeParser.tokenizer = new HtmlTokenizer(treeParser.reader, parser.errors);
        treeParser.stack = new ArrayList<>(32);
        treeParser.baseUri = "";
        treeParser.state = TreeParserState.Initial;
        treeParser.originalState = null;
        treeParser.baseUriSetFromDoc = false;
        treeParser.headElement = null;
        treeParser.formElement = null;
        treeParser.formattingElements = new ArrayList<>();
        treeParser.pendingTableCharacters = new ArrayList<>();
        treeParser.emptyEnd = new EndTagToken();
        treeParser.framesetOk = true;
        treeParser.fosterInserts = false;
        HtmlTokenizer tokenizer = treeParser.tokenizer;
        TokenType eof = TokenType.EOF;

        // feed tokens to the tree parser until the end of the input
        while (true) {
            // The loop ends only through the return at EOF. Until a token is ready, the
            // tokenizer's current state consumes more input.
            if (!tokenizer.hasPendingToken) {
                tokenizer.state.read(tokenizer, tokenizer.reader);
                continue;
            }
            StringBuilder charBuffer = tokenizer.charBuffer;
            Token token;
            // Emission order is the characters in charBuffer, then pendingChars, then the pending
            // token. hasPendingToken is cleared only when the token itself is taken, so the loop
            // comes back for it after any text.
            if (charBuffer.length() != 0) {
                String text = charBuffer.toString();
                // Clearing the buffer and pendingChars keeps the same text from being emitted
                // twice.
                charBuffer.delete(0, charBuffer.length());
                tokenizer.pendingChars = null;
                // One CharacterToken instance is reused, and its data is overwritten on each
                // emission.
                CharacterToken charToken = tokenizer.charToken;
                token = charToken;
                charToken.data = text;
            } else {
                String pendingChars = tokenizer.pendingChars;
                if (pendingChars != null) {
                    CharacterToken charToken = tokenizer.charToken;
                    charToken.data = pendingChars;
                    tokenizer.pendingChars = null;
                    token = charToken;
                } else {
                    tokenizer.hasPendingToken = false;
                    token = tokenizer.pendingToken;
                }
            }
            treeParser.process(token);
            // Token objects are reused, so each is reset once the tree parser has handled it.
            token.reset();
            if (token.type == eof) {
                CharReader charReader = treeParser.reader;
                Reader source = charReader.reader;
                if (source != null) {
                    // A failure to close is ignored. The finally block drops the reader's buffers
                    // either way.
                    try {
                        source.close();
                    } catch (IOException ignored) {
                    } finally {
                        charReader.reader = null;
                        charReader.buffer = null;
                        charReader.stringCache = null;
                    }
                }
                // The parser internals are released; from here on only the built document is read.
                treeParser.reader = null;
                treeParser.tokenizer = null;
                treeParser.stack = null;
                HtmlDocument document = treeParser.document;
                Objects.requireNonNull(document);
                ElementSelector.validate("even");
                // When no element matches, the loop below is skipped and the result is an empty
                // list with OK.
                ArrayList rows = ElementSelector.select(new TagEvaluator("even"), document);
                ArrayList<Schedule> schedules = new ArrayList<>(Flowables.sizeOrDefault(rows, 10));

                // Each row gives the line from its <a> text, the hour from its <i> text, the
                // destination from its first td and the prediction from its last td's own text.
                for (HtmlElement row : (ArrayList<HtmlElement>) rows) {
                    String line = row.getElementsByTag("a").text();
                    ArrayList lastCells = row.getElementsByTag("td");
                    // Rows must contain at least one td cell, since both the prediction and the
                    // destination are read from td cells.
                    String prediction = (lastCells.isEmpty() ? null : (HtmlElement) lastCells.get(lastCells.size() - 1)).ownText();
                    String hour = row.getElementsByTag("i").text();
                    ArrayList firstCells = row.getElementsByTag("td");
                    String destination = (firstCells.isEmpty() ? null : (HtmlElement) firstCells.get(0)).text();
                    String formattedHour = hour;
                    // A "a passar" row shows no hour and "< 1" minutes. Every other row takes its
                    // minutes from the prediction.
                    if (KotlinIntrinsics.areEqual(hour, "a passar")) {
                        formattedHour = "";
                    }
                    String minutes;
                    if (KotlinIntrinsics.areEqual(hour, "a passar")) {
                        minutes = "< 1";
                    } else {
                        KotlinIntrinsics.requireValue(prediction, "prediction");
                        // Only lowercase ASCII letters are stripped; digits, spaces and other
                        // characters stay. For example, "5min" becomes "5".
                        Pattern pattern = Pattern.compile("[a-z]");
                        minutes = pattern.matcher(prediction).replaceAll("");
                    }

                    KotlinIntrinsics.requireValue(destination, "destination");
                    String formattedDestination = destination;
                    // The separator is searched for in the trimmed text. When " -" is found, only
                    // the text before it is kept; for example, index 5 in "CAMPO - X" keeps
                    // "CAMPO".
                    int separator = StringUtils.indexOf(StringUtils.trim(destination).toString(), " -", 0, false, 6);
                    if (separator > -1) {
                        formattedDestination = destination.substring(0, separator);
                        KotlinIntrinsics.requireValue(formattedDestination, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    ParserConfig parserConfig = this.config;
                    KotlinIntrinsics.requireValue(formattedDestination, "formattedDestination");
                    KotlinIntrinsics.requireParam(formattedDestination, "$this$capitalizeFully");
                    char[] delimiters = new char[]{' ', '-', '.'};
                    int utilsValue = TextUtils.value;
                    // capitalize the first letter after each delimiter, lowercase the rest
                    if (!(formattedDestination.length() == 0)) {
                        formattedDestination = formattedDestination.toLowerCase();
                        if (!(formattedDestination == null || formattedDestination.length() == 0)) {
                            HashSet<Integer> delimiterSet = new HashSet<>();
                            // 3 is the length of delimiters.
                            for (int i = 0; i < 3; i++) {
                                delimiterSet.add(Character.codePointAt(delimiters, i));
                            }

                            // capitalizeNext starts out true, so the first code point is
                            // title-cased too. For example, "S.P.COVA PAS" becomes "S.P.Cova Pas".
                            // An empty destination is left unchanged.
                            boolean capitalizeNext = true;
                            String phrase = formattedDestination;
                            int phraseLength = phrase.length();
                            // The array is sized by UTF-16 length, which is never less than the
                            // number of code points written into it.
                            int[] newCodePoints = new int[phraseLength];
                            int offset = 0;
                            int outOffset = 0;

                            int newCodePoint;
                            while (offset < phraseLength) {
                                newCodePoint = phrase.codePointAt(offset);
                                if (delimiterSet.contains(newCodePoint)) {
                                    capitalizeNext = true;
                                    // Delimiters are copied unchanged and only switch
                                    // capitalization back on for the next code point.
                                    newCodePoints[outOffset] = newCodePoint;
                                    offset += Character.charCount(newCodePoint);
                                    ++outOffset;
                                } else if (capitalizeNext) {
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

                            formattedDestination = new String(newCodePoints, 0, outOffset);
                        }
                    }

                    KotlinIntrinsics.requireValue(formattedDestination, "WordUtils.capitalizeFully(this, ' ', '-', '.')");
                    Objects.requireNonNull(parserConfig);
                    // The key is lowercased, so every case label below must be lowercase and match
                    // exactly. Keys with no case keep the capitalized text as the name.
                    String key = formattedDestination.toLowerCase(new Locale("pt-PT"));
                    KotlinIntrinsics.requireValue(key, "(this as java.lang.String).toLowerCase(locale)");
                    String name;
                    // Several abbreviations map to one name, for example "s.p.cova" and "s.pedro
                    // cova". A spelling that isn't listed falls through to default.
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
                        default:
                            name = formattedDestination;
                    }

                    // Only the codes 103, 104, 106 and 107 are renamed; all other line texts pass
                    // through unchanged.
                    if (line != null) {
                        switch (line) {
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
                    KotlinIntrinsics.requireValue(line, "when (line) {\n          \u2026                        }");
                    KotlinIntrinsics.requireValue(formattedHour, "formattedHour");
                    // The argument order is name, line, minutes, hour. The last flag is always
                    // true here.
                    schedules.add(new Schedule(name, line, minutes, formattedHour, true));
                }

                // The result code is always OK, and the schedules keep the order in which select
                // returned the rows.
                return new ParseResult(schedules, ResultCode.OK);
            }
        }
    }
}
