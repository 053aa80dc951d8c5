// Stand-in for the card-list UI library com.dexafree.materialList (MaterialList), which the registry does not serve.
// Only the members ConfigureActivity calls, under the ProGuard names it uses (card.b = Card, card.b.a = Card.Builder,
// card.provider.a = the list card provider, listeners.b.a = the item click listener): a real list of cards in a
// RecyclerView.
package com.dexafree.materialList.card;

import android.view.View;
import android.widget.TextView;

/**
 * What a card shows: its layout, a title (android:id/title) and a description (android:id/summary).
 */
public class CardProvider<T extends CardProvider> {

    b.a builder;
    private int layout;
    private String title;
    private String description;
    private Integer descriptionColor;

    /**
     * Sets the layout the card is drawn from.
     */
    @SuppressWarnings("unchecked")
    public T a(int layout) {
        this.layout = layout;
        return (T) this;
    }

    /**
     * Sets the title.
     */
    @SuppressWarnings("unchecked")
    public T a(String title) {
        this.title = title;
        return (T) this;
    }

    /**
     * Sets the description.
     */
    @SuppressWarnings("unchecked")
    public T b(String description) {
        this.description = description;
        return (T) this;
    }

    /**
     * Sets the colour of the description.
     */
    @SuppressWarnings("unchecked")
    public T p(int color) {
        this.descriptionColor = color;
        return (T) this;
    }

    /**
     * Ends the provider's settings and returns to the card's builder.
     */
    public b.a c() {
        return builder;
    }

    public int getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Fills a view made from the layout.
     */
    public void render(View view) {
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView descriptionView = (TextView) view.findViewById(android.R.id.summary);
        if (descriptionView != null) {
            descriptionView.setText(description);
            if (descriptionColor != null) {
                descriptionView.setTextColor(descriptionColor);
            }
        }
    }
}
