package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list dividers: a subclass places each divider (getDividerBounds) and reserves its
 * space (getItemOffsets); this class draws it under every item as a coloured line, a paint line or
 * a drawable, whichever the builder was given.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    protected enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    protected DividerType dividerType = DividerType.DRAWABLE;
    protected PaintProvider paintProvider;
    protected ColorProvider colorProvider;
    protected DrawableProvider drawableProvider;
    protected SizeProvider sizeProvider;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        if (builder.paintProvider != null) {
            dividerType = DividerType.PAINT;
            paintProvider = builder.paintProvider;
        } else if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            sizeProvider = builder.sizeProvider != null ? builder.sizeProvider : new SizeProvider() {
                @Override
                public int getSize(int position, RecyclerView parent) {
                    return DEFAULT_SIZE;
                }
            };
        } else {
            dividerType = DividerType.DRAWABLE;
            drawableProvider = builder.drawableProvider;
            sizeProvider = builder.sizeProvider;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = getDividerBounds(position, parent, child);
            switch (dividerType) {
                case DRAWABLE:
                    Drawable drawable = drawableProvider.getDrawable(position, parent);
                    drawable.setBounds(bounds);
                    drawable.draw(c);
                    break;
                case PAINT:
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paintProvider.getPaint(position, parent));
                    break;
                case COLOR:
                    paint.setColor(colorProvider.dividerColor(position, parent));
                    paint.setStrokeWidth(sizeProvider.getSize(position, parent));
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(outRect, parent.getChildAdapterPosition(view), parent);
    }

    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    public interface PaintProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int getSize(int position, RecyclerView parent);
    }

    public static class Builder<T extends Builder> {
        protected final Context context;
        private PaintProvider paintProvider;
        private ColorProvider colorProvider;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param colorRes colour resource of the line
         */
        public T setDividerColor(final int colorRes) {
            final int color = ContextCompat.getColor(context, colorRes);
            colorProvider = new ColorProvider() {
                @Override
                public int dividerColor(int position, RecyclerView parent) {
                    return color;
                }
            };
            return (T) this;
        }

        /**
         * @param size line width in pixels
         */
        public T setDividerSize(final int size) {
            sizeProvider = new SizeProvider() {
                @Override
                public int getSize(int position, RecyclerView parent) {
                    return size;
                }
            };
            return (T) this;
        }

        protected void checkBuilderParams() {
            if (paintProvider != null && (colorProvider != null || sizeProvider != null)) {
                throw new IllegalArgumentException("a paint already sets the colour and size of the divider");
            }
            if (paintProvider == null && colorProvider == null && drawableProvider == null) {
                throw new IllegalArgumentException("the divider needs a colour, a paint or a drawable");
            }
        }
    }
}
