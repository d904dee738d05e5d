/*
 * TextView hidden under a solid color layer that the user scrapes off by dragging. setup must run
 * first: it builds the layer bitmap from the layout size and the erasing paint, and sets
 * scratching, which gates drawing and touch handling. A drag stops the parent ScrollView from
 * intercepting and fires onStart on the first touch. It records distinct x and y positions until
 * their count reaches half of width plus height, when onComplete fires once.
 */
package com.belvenix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 刮刮卡
 *
 */
public class ScratchTextView extends TextView {
	// 是否正在刮
    private boolean scratching = false;
    // 是否是第一次触摸
	private boolean firstTouch = true;
	/**
	 * Distinct whole-pixel x positions seen during moves; together with yPoints they measure how
	 * much ground the drags have covered.
	 */
	List<Integer> xPoints = new ArrayList<>();
	List<Integer> yPoints = new ArrayList<>();
	/**
	 * Set once onComplete fires, so the listener is called only once and the point lists stop
	 * growing.
	 */
	boolean completed = false;
	int width;
	int height;
	ScratchListener listener;
    private Path path;
    private Canvas bitmapCanvas;
    private Paint paint;
    private Bitmap bitmap;
    private float lastX, lastY, minDistance;
    private ScrollView parentScrollView;

    public ScratchTextView(Context context) {
        super(context);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scratching) {
            // Drawing the live path into the layer before blitting shows the stroke while the
            // finger is still down.
            bitmapCanvas.drawPath(path, paint);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public void setup(int bitmapColor, int strokeWidth, float minDistance) {
        this.minDistance = minDistance;
        paint = new Paint();
        paint.setAlpha(0);
        // DST_IN scales the layer by the paint's alpha, which is 0, so stroked pixels turn
        // transparent and reveal the text below.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        path = new Path();
        // Sizes come from layout params, so they must be positive pixel values; MATCH_PARENT and
        // WRAP_CONTENT are negative, and createBitmap throws on sizes that are not positive.
        width = getLayoutParams().width;
		height = getLayoutParams().height;
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(bitmap);
		bitmapCanvas.drawColor(bitmapColor);
		scratching = true;
	}
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scratching) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// setParentScrollview must be called before any touch, since every action
					// except move uses parentScrollView.
					parentScrollView.requestDisallowInterceptTouchEvent(true);
					if (firstTouch) {
						firstTouch = false;
						if (listener != null) {
							listener.onStart();
						}
					}
					startStroke(x, y);
					invalidate();
					break;
				case MotionEvent.ACTION_MOVE:
					if (!xPoints.contains((int) x) && !completed) {
						xPoints.add((int) x);
					}
					if (!yPoints.contains((int) y) && !completed) {
						yPoints.add((int) y);
					}
					continueStroke(x, y);
					invalidate();
					// For a 200 by 100 view, completion needs 150 distinct x and y values in
					// total.
					if ((xPoints.size() + yPoints.size()) >= (width + height) / 2 && !completed) {
						completed = true;
						if (listener != null) {
							listener.onComplete();
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					parentScrollView.requestDisallowInterceptTouchEvent(false);
					endStroke(x, y);
					invalidate();
					break;
				default:
					parentScrollView.requestDisallowInterceptTouchEvent(false);
					break;
			}
		}
		// Returning true consumes every touch, even before setup.
		return true;
	}

	public void setOnScratchComplete(ScratchListener listener) {
		this.listener = listener;
	}

	private void startStroke(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves shorter than minDistance on both axes are ignored: with minDistance 4, a move of 3
        // by 3 leaves lastX and lastY unchanged.
        if (dx >= minDistance || dy >= minDistance) {
            // Curving to the midpoint, with the last point as the control point, smooths the
            // stroke.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void endStroke(float x, float y) {
        path.lineTo(x, y);
        bitmapCanvas.drawPath(path, paint);
        path.reset();
    }

	public void setParentScrollview(ScrollView scrollView) {
		parentScrollView = scrollView;
	}

	public interface ScratchListener {
		void onComplete();
		void onStart();
	}
}
