// Stand-in for zzhoujay RichText's builder: tag, image border and image size, then into(TextView).
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextConfig {

    /** Image width or height: as wide as the TextView. */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** Image width or height: the image's own (height: kept in proportion to the width). */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    private final String source;
    private Object tag;
    private boolean showBorder = true;
    private int imageWidth = WRAP_CONTENT;
    private int imageHeight = WRAP_CONTENT;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Tag the loads are filed under, for RichText.clear(tag). */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Whether images get a thin border. */
    public RichTextConfig showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /** Image width and height in px, or MATCH_PARENT / WRAP_CONTENT. */
    public RichTextConfig size(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public RichText into(final TextView textView) {
        final RequestManager manager = Glide.with(textView.getContext());
        Html.ImageGetter getter = src -> {
            final ImageHolder holder = new ImageHolder(showBorder);
            if (src == null || src.isEmpty()) {
                return holder;
            }
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    RichText.untrack(tag, this);
                    holder.setImage(resource, imageWidth, imageHeight,
                            textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight());
                    // Setting the same text again lays it out with the image's new size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    RichText.untrack(tag, this);
                }
            };
            RichText.track(tag, manager, target);
            manager.load(src).into(target);
            return holder;
        };
        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(source, getter, null);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return new RichText(textView);
    }

    /** Stands in the text for one image: empty until the image arrives, then drawn at its size. */
    static final class ImageHolder extends Drawable {
        private final boolean border;
        private final Paint borderPaint = new Paint();
        private Drawable image;

        ImageHolder(boolean border) {
            this.border = border;
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(0xffcccccc);
            borderPaint.setStrokeWidth(2);
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable drawable, int width, int height, int viewWidth) {
            int iw = Math.max(1, drawable.getIntrinsicWidth());
            int ih = Math.max(1, drawable.getIntrinsicHeight());
            int w;
            if (width == MATCH_PARENT) {
                w = viewWidth > 0 ? viewWidth : iw;
            } else if (width == WRAP_CONTENT) {
                w = viewWidth > 0 ? Math.min(iw, viewWidth) : iw;
            } else {
                w = width;
            }
            int h;
            if (height == MATCH_PARENT || height == WRAP_CONTENT) {
                h = (int) ((long) w * ih / iw);
            } else {
                h = height;
            }
            image = drawable;
            image.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (image == null) {
                return;
            }
            image.draw(canvas);
            if (border) {
                Rect b = getBounds();
                canvas.drawRect(b, borderPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
