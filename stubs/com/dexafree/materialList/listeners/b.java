// Stand-in for the card-list UI library com.dexafree.materialList (MaterialList), which the registry does not serve.
// Only the members ConfigureActivity calls, under the ProGuard names it uses (card.b = Card, card.b.a = Card.Builder,
// card.provider.a = the list card provider, listeners.b.a = the item click listener): a real list of cards in a
// RecyclerView.
package com.dexafree.materialList.listeners;

/**
 * Holds the listener of taps on the cards of a list.
 */
public class b {

    public interface a {
        /**
         * A card was tapped.
         */
        void a(com.dexafree.materialList.card.b card, int position);

        /**
         * A card was long pressed.
         */
        void b(com.dexafree.materialList.card.b card, int position);
    }
}
