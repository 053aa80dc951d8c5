// Stand-in for the card-list UI library com.dexafree.materialList (MaterialList), which the registry does not serve.
// Only the members ConfigureActivity calls, under the ProGuard names it uses (card.b = Card, card.b.a = Card.Builder,
// card.provider.a = the list card provider, listeners.b.a = the item click listener): a real list of cards in a
// RecyclerView.
package com.dexafree.materialList.card;

import android.content.Context;

/**
 * A card (b) and its builder (b.a).
 */
public class b {

    private final String tag;
    private final CardProvider provider;

    b(a builder) {
        this.tag = builder.tag;
        this.provider = builder.provider;
    }

    /**
     * The card's provider, which holds what the card shows.
     */
    public CardProvider a() {
        return provider;
    }

    public String getTag() {
        return tag;
    }

    public static class a {
        private final Context context;
        private String tag;
        private CardProvider provider;

        public a(Context context) {
            this.context = context;
        }

        /**
         * Sets the card's tag.
         */
        public a a(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Sets the card's provider and returns it for its own settings; its c() comes back here.
         */
        public <T extends CardProvider> T a(T provider) {
            this.provider = provider;
            provider.builder = this;
            return provider;
        }

        /**
         * Builds the card.
         */
        public b b() {
            return new b(this);
        }
    }
}
