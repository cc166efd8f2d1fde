package com.obdatec.app.z.mike.views.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class SMTRatingView extends View {

    private int mNumOfIcons = 5;
    private Bitmap mIconBitmap;
    private Bitmap drawable;
    private Bitmap progressBackground;
    private float mRating = 0;
    private boolean ratingBasedColor = true;

    private int size = (int) getResources().getDimension(R.dimen.prediction_rating_icon);

    public SMTRatingView(Context context) {
        super(context);
    }

    public SMTRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMTRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        // resize bitmap
        Bitmap scaledIcon = Bitmap.createScaledBitmap(mIconBitmap, size, size, true);

        // create drawables from bitmap, tinting it primary color for filled and grey for blank
        drawable = tintImage(scaledIcon, ContextCompat.getColor(getContext(), R.color.primary));
        progressBackground = tintImage(scaledIcon, ContextCompat.getColor(getContext(), R.color.grey_200));
        invalidate();
    }

    // Allows us to tint a bitmap to a given color
    private Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        // SRC_IN keeps the icon's alpha and replaces its colour, so the shape survives while every
        // visible pixel takes the tint.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setRating has supplied an icon, because init is only called from
        // there.
        if (drawable == null) return;

        for (int i = 0; i < mNumOfIcons; i++) {
            drawRating(canvas, i);
        }
    }

    /**
     * Given the position of the current rating icon in the list of rating icons,
     * draw the appropriate icon, depending on the value of mRating
     *
     * @param canvas   canvas to draw on
     * @param position position of the current icon
     */
    private void drawRating(Canvas canvas, int position) {
        // mRating is scaled to icon units, so 2.4 with five icons means two full icons and the
        // third 40% filled.
        float difference = mRating - position;
        // draw a full icon
        if (position + 1 < mRating) {
            // Icons whose slot lies entirely below the rating are drawn fully tinted; slots the
            // rating partly covers go to the split branch below.
            canvas.drawBitmap(drawable, position * drawable.getWidth(), 0, null);
        } else if (difference > 0f && difference <= 1f) {
            int width = drawable.getWidth();
            int height = drawable.getHeight();
            // Pixel width of the filled part; with 40px icons and a difference of 0.4 this gives
            // 16 filled pixels and 24 grey ones.
            int left = (int) (drawable.getWidth() * difference);
            int right = width - left;
            // draw left section of partial fill
            if (left > 0) {
                // The cropped copy is only needed for this single draw call, so it is recycled
                // right after drawing.
                Bitmap partialDrawable = Bitmap.createBitmap(drawable, 0, 0, left, height);
                canvas.drawBitmap(partialDrawable, position * width, 0, null);
                partialDrawable.recycle();
            }
            // draw right section of partial fill
            if (right > 0) {
                // The grey remainder is cut from the same x offset so the two halves join into one
                // icon width.
                Bitmap partialBackground = Bitmap.createBitmap(progressBackground, left, 0, right, height);
                canvas.drawBitmap(partialBackground, position * width + left, 0, null);
                partialBackground.recycle();
            }
        } else {
            // Slots at or above the rating are drawn with the grey background tint only.
            canvas.drawBitmap(progressBackground, position * progressBackground.getWidth(), 0, null);
        }
    }

    public float getRating() {
        // Returns the rating as a fraction of 0 to 1, undoing the scaling applied in setRating.
        return mRating / mNumOfIcons;
    }

    public void setRating(Bitmap drawable, double rating) {
        // A null icon leaves the current icon and rating unchanged.
        if (drawable == null) return;
        mIconBitmap = drawable;
        // Stored in icon units: a rating of 0.5 with five icons becomes 2.5.
        mRating = (float) rating * mNumOfIcons;
        init();
    }

    private void setRating(double rating) {
        setRating(mIconBitmap, rating);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before an icon is set, the default measurement is kept; afterwards the view asks for
        // exactly one row of icons.
        if (progressBackground != null) {
            int viewWidth = progressBackground.getWidth() * mNumOfIcons;
            int viewHeight = progressBackground.getHeight();
            setMeasuredDimension(resolveSizeAndState(viewWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(viewHeight, heightMeasureSpec, 0));
        }
    }

    public void setNoRatingBasedColor() {
        ratingBasedColor = false;
    }

    // width/height of each rating icon, in pixels
    public void setSize(int size) {
        this.size = size;
    }

    // make view interactive, ie tap to set rating
    public void setIsEditable() {
        setOnTouchListener(getOnTouchListener());
    }

    private OnTouchListener getOnTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float width = v.getWidth();
                    // round the touched fraction of the view width up to the next 1/5th
                    setRating(roundToRating(x / width));
                }
                // Returning true consumes every touch, so later events in the gesture keep
                // arriving.
                return true;
            }
        };
    }

    /**
     * Rounds value up to the next increment of 1/mNumOfIcons.
     * In this case, it means rounding up to the next 1/5th
     *
     * @param value value to round up to next 1/5th
     * @return value rounded up to next 1/5
     */
    private double roundToRating(double value) {
        // A value of 0.41 gives ceil(2.05) = 3, then 3 / 5 = 0.6; exact multiples such as 0.4 stay
        // as they are.
        return Math.ceil(value * (double) mNumOfIcons) / (double) mNumOfIcons;
    }

}
