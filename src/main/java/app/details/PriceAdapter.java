/*
 * Shows one row per publication with its edition and two prices, normal and foil.
 * settings.showPaperPrice, read at bind time, chooses between the paper pair and the MTGO pair.
 * Changing the flag does not redraw existing rows; they show the new kind only when rebound. The
 * publications list comes from the caller and is not copied.
 */
package app.details;

import android.view.ViewGroup;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import app.data.ContextUtils;

import fr.velnero.models.search.response.Publication;

import java.util.List;
import java.util.Locale;

import mtg.magic.search.deck.builder.R;

/** Lists a card's publications with their prices, paper or online as the settings say. */
public final class PriceAdapter extends RecyclerView.Adapter {
    public static final class Settings {
        public boolean showPaperPrice = true;
    }

    /**
     * The object is final but its flag is mutable, so callers switch the price kind by writing
     * settings.showPaperPrice instead of replacing settings.
     */
    public final Settings settings = new Settings();
    public final List<Publication> publications;

    public PriceAdapter(List<Publication> publications) {
        this.publications = publications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ContextUtils.inflateInParent(parent.getContext(), R.layout.item_price, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Publication publication = publications.get(position);
        ((TextView) holder.itemView.findViewById(R.id.price_edition)).setText(publication.getEdition());
        // Both prices follow the same flag, so a row never mixes paper and online values. Each
        // price is printed with two decimals in the US locale, so 3.456 shows as 3.46 with a dot
        // in any device language.
        double price = settings.showPaperPrice ? publication.getPrice() : publication.getMtgoPrice();
        double foilPrice = settings.showPaperPrice ? publication.getFoilPrice() : publication.getMtgoFoilPrice();
        ((TextView) holder.itemView.findViewById(R.id.price_normal)).setText(String.format(Locale.US, "%.2f", price));
        ((TextView) holder.itemView.findViewById(R.id.price_foil)).setText(String.format(Locale.US, "%.2f", foilPrice));
    }

    @Override
    public int getItemCount() {
        return publications.size();
    }
}
