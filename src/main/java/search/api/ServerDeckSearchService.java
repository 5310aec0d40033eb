/*
 * Turns deck list text into cards through the search server, in steps the caller drives. fetchBody
 * reads the text and appends one CardNotImported per card line to the given list. validate checks
 * that list. convert looks up each line with search and splits the lines into merged deck cards
 * and the unmatched rest. urlOf lets fetchBody read a picked document through the content resolver
 * the same way it reads a network URL. search sends one quoted-title query and keeps a hit only
 * when its title equals the name.
 */
package search.api;

import android.content.ContentResolver;
import android.net.Uri;

import app.search.network.SearchClient;
import app.search.network.SearchFunction;
import app.search.network.TimedResult;
import app.storage.DeckList;

import core.SearchQuery;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.Board;
import fr.velnero.models.CardNotImported;
import fr.velnero.models.DeckCard;
import fr.velnero.models.search.request.Request;
import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Hit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import result.ConversionResult;

/**
 * Imports a deck list through the search server. The list is text, one "count title" line per card
 * ("title" alone counts one); the lines after a "Sideboard" or "Maybeboard" line go to that board.
 * Each line is a CardNotImported until the server finds a card with its exact title.
 */
public final class ServerDeckSearchService implements DeckSearchService {
    /**
     * The pattern is digits, an optional x, whitespace, then the title. "4x Island" and "4 Island"
     * both give 4 and "Island". "4xIsland" has no whitespace, so it does not match and becomes a
     * count-1 title of the whole text.
     */
    private static final Pattern LINE = Pattern.compile("^(\\d+)x?\\s+(.+)$");

    private final CustomApplication application;

    public ServerDeckSearchService(CustomApplication application) {
        this.application = application;
    }

    /** A URL whose content is read through the content resolver, as a picked document's. */
    public static URL urlOf(ContentResolver resolver, Uri uri) {
        try {
            // A null context and a custom handler let the uri's scheme form a URL without a
            // registered stream handler; openStream then goes through openConnection and
            // getInputStream.
            return new URL(null, uri.toString(), new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new URLConnection(url) {
                        // Nothing needs setting up, because getInputStream opens the stream by
                        // itself.
                        @Override
                        public void connect() {
                        }

                        @Override
                        public InputStream getInputStream() throws IOException {
                            // Opens the captured uri, not the URL handed to openConnection.
                            return resolver.openInputStream(uri);
                        }
                    };
                }
            });
        } catch (MalformedURLException e) {
            // A spec the URL constructor rejects surfaces as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** Reads the text at the URL, adds its lines to cards as CardNotImported, and returns the text. */
    @Override
    public String fetchBody(URL url, List cards) {
        StringBuilder body = new StringBuilder();
        // Lines before any header go to the main deck.
        Board board = Board.DECK;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The body keeps every raw line, headers and blank ones included, each followed by
                // a newline even when the source ends without one.
                body.append(line).append('\n');
                String text = line.trim();
                // Locale.ROOT keeps header matching independent of the device language.
                String lower = text.toLowerCase(Locale.ROOT);
                if (text.isEmpty()) {
                    continue;
                }
                // A header must stand alone on its line: "Sideboard:" with a colon is not a header
                // and becomes a count-1 card line with that text.
                if (lower.equals("sideboard")) {
                    board = Board.SB;
                } else if (lower.equals("maybeboard")) {
                    board = Board.MAYBE;
                } else if (lower.equals("deck")) {
                    board = Board.DECK;
                } else {
                    Matcher matcher = LINE.matcher(text);
                    if (matcher.matches()) {
                        // A count too large for an int makes parseInt throw NumberFormatException
                        // out of fetchBody. "0 Island" is kept with count 0 and is refused later
                        // by validate.
                        cards.add(new CardNotImported(matcher.group(2).trim(), Integer.parseInt(matcher.group(1)), board));
                    } else {
                        cards.add(new CardNotImported(text, 1, board));
                    }
                }
            }
        } catch (IOException e) {
            // Read failures leave as UncheckedIOException, so callers face no checked exception;
            // lines added before the failure stay in cards.
            throw new UncheckedIOException(e);
        }
        return body.toString();
    }

    /** Searches every line; found cards are merged per title with their counts per board. */
    @Override
    public ConversionResult convert(List deckSearchRequests) {
        List<DeckCard> cards = new ArrayList<>();
        List<CardNotImported> notImported = new ArrayList<>();
        for (Object request : deckSearchRequests) {
            CardNotImported line = (CardNotImported) request;
            // Sends one server query per line, in order, so a title listed on two lines is
            // searched twice.
            SearchResult result = search(line.getCard(), line.getBoard());
            if (result.card == null) {
                notImported.add(line);
            } else {
                DeckList.addCards(cards, result.card, line.getBoard(), line.getMult());
            }
        }
        return new ConversionResult(cards, notImported);
    }

    /** A list can be imported when it has lines and every count is positive. */
    @Override
    public boolean validate(List deckSearchRequests) {
        // An empty list, as blank text or headers alone produce, cannot be imported.
        if (deckSearchRequests.isEmpty()) {
            return false;
        }
        for (Object request : deckSearchRequests) {
            // For a list built by fetchBody only a count of 0 fails here, since LINE accepts
            // digits alone.
            if (((CardNotImported) request).getMult() <= 0) {
                return false;
            }
        }
        return true;
    }

    /** The card the server finds under exactly this title (case aside). */
    @Override
    public SearchResult search(String name, Board board) {
        SearchClient client = application.getSearchClient();
        // The name is wrapped in double quotes with inner quotes escaped, so the title a"b is sent
        // as "a\"b". Only one page of PAGE_SIZE hits is asked for.
        SearchQuery query = new SearchQuery("\"" + name.replace("\"", "\\\"") + "\"", false, true, false, 0,
                SearchQuery.PAGE_SIZE, null, null, null, null, null);
        // When runQuery returns null, the loop is skipped and the result holds a null card.
        TimedResult result = client.runQuery(application.toJson(Request.class, query.toRequest()), new SearchFunction(client, 2));
        if (result != null) {
            for (Object hit : ((fr.velnero.models.search.response.SearchResult) result.body).getHits().getHits()) {
                Card card = ((Hit) hit).get_source();
                // The first hit whose title equals the name, case aside, wins; hits with other
                // titles are passed over even when listed first.
                if (card.getTitle().equalsIgnoreCase(name)) {
                    return new SearchResult(card);
                }
            }
        }
        return new SearchResult(null);
    }
}
