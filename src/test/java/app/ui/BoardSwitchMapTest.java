package app.ui;

import static org.junit.Assert.assertEquals;

import app.search.Format;
import app.storage.DeckList;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardSwitchMapTest {
    @Test
    public void boardsAndFormatsReachTheirCases() {
        DeckCard.Counts counts = new DeckCard.Counts(4, 2, 1);
        assertEquals(4, DeckList.count(counts, Board.DECK));
        assertEquals(2, DeckList.count(counts, Board.SB));
        assertEquals(1, DeckList.count(counts, Board.MAYBE));
        assertEquals("Duel Commander", DeckFragment.formatName(Format.DUEL_COMMANDER));
        assertEquals("Old School", DeckFragment.formatName(Format.OLD_SCHOOL));
        assertEquals("Pauper Commander", DeckFragment.formatName(Format.PAUPER_COMMANDER));
        assertEquals("Legacy", DeckFragment.formatName(Format.LEGACY));
    }
}
