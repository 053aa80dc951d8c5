// Stand-in for the card-list UI library com.dexafree.materialList (MaterialList), which the registry does not serve.
// Only the members ConfigureActivity calls, under the ProGuard names it uses (card.b = Card, card.b.a = Card.Builder,
// card.provider.a = the list card provider, listeners.b.a = the item click listener): a real list of cards in a
// RecyclerView.
package com.dexafree.materialList.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dexafree.materialList.card.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a MaterialListView; each card is drawn from its provider's layout.
 */
public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.CardHolder> {

    private final List<b> cards = new ArrayList<>();
    private com.dexafree.materialList.listeners.b.a listener;

    /**
     * Appends the cards to the list.
     */
    public void a(List<b> newCards) {
        int start = cards.size();
        cards.addAll(newCards);
        notifyItemRangeInserted(start, newCards.size());
    }

    void setOnItemClickListener(com.dexafree.materialList.listeners.b.a listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).a().getLayout();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int layout) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, int position) {
        final b card = cards.get(position);
        card.a().render(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(card, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.b(card, holder.getAdapterPosition());
                }
                return listener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(View itemView) {
            super(itemView);
        }
    }
}
