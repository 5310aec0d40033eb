/*
 * Builds, once at class load, two lookup tables that turn a constant into a case number from 1 to
 * 3: one indexed by Board ordinal (DECK, SB, MAYBE) and one with fixed slots 5, 6 and 7 sized by
 * the Format count. Every other slot stays 0.
 */
package app.ui;

import app.meta.FormatLookup;
import app.search.Format;

import fr.velnero.models.Board;

public abstract class BoardSwitchMap
{
	public static final int[] $SwitchMap$fr$velnero$models$Board;
	public static final int[] $SwitchMap$app$search$Format;

	static
	{
		final int[] boards = new int[Board.values().length];
		// Each store has its own NoSuchFieldError guard, so a constant missing at run time leaves
		// only its slot at 0 while the others still fill.
		try
		{
			boards[Board.DECK.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			boards[Board.SB.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			boards[Board.MAYBE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$fr$velnero$models$Board = boards;
		final int[] formats = new int[Format.values().length];
		try
		{
			FormatLookup lookup = Format.lookup;
			formats[5] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			FormatLookup lookup = Format.lookup;
			formats[6] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			FormatLookup lookup = Format.lookup;
			formats[7] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$app$search$Format = formats;
	}
}
