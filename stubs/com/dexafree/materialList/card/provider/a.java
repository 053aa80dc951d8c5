// Stand-in for the card-list UI library com.dexafree.materialList (MaterialList), which the registry does not serve.
// Only the members ConfigureActivity calls, under the ProGuard names it uses (card.b = Card, card.b.a = Card.Builder,
// card.provider.a = the list card provider, listeners.b.a = the item click listener): a real list of cards in a
// RecyclerView.
package com.dexafree.materialList.card.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.dexafree.materialList.card.CardProvider;

/**
 * A card that also shows the rows of a list adapter, one under another in the layout's
 * android:id/list group.
 */
public class a extends CardProvider<a> {

    private ListAdapter adapter;

    /**
     * Sets the adapter whose rows the card shows.
     */
    public a a(ListAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void render(View view) {
        super.render(view);
        ViewGroup list = (ViewGroup) view.findViewById(android.R.id.list);
        if (list != null) {
            list.removeAllViews();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                list.addView(adapter.getView(i, null, list));
            }
        }
    }
}
