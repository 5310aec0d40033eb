package storage;

import java.util.ArrayList;

/** A stored list of items (cards of the wish list, cards of a deck). */
public class ItemList extends ArrayList<Object> {
}
