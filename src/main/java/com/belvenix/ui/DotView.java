package com.belvenix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belvenix.basic.R;

/**
 * 点线视图
 *
 */
public class DotView extends View {
    // 画笔
    private Paint paint;
    // 视图宽
    private int width;
    // 视图高
    private int height;
    // 虚线间隔
    private int dotSpacing;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DotView(Context context) {
        super(context);
        initPaint(context);
    }

    // 初始化对象
    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.sgraycolor));
        // 3dp in pixels, rounded by +0.5 and truncation, e.g. density 2.0 gives 6.5, stored as 6
        // px.
        dotSpacing = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 宽度足够时绘制虚线：画一段，空一段
        if (width > 10) {
            int dashEnd;
            // Draws a dash from dashStart to dashEnd, then skips the same length, so dashes and
            // gaps are equal: with dotSpacing 6, dashes cover 0–6, 12–18 and so on. Views 10 px
            // wide or less stay blank.
            for (int dashStart = 0; dashStart < width; dashStart = dashEnd + dotSpacing) {
                dashEnd = dashStart + dotSpacing;
                // 画点线
                canvas.drawLine(dashStart, 0, dashEnd, 0, paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        this.width = w;
        this.height = h;
        // The stroke is as thick as the view is high. Width and height are set only here, so
        // nothing is drawn before the first layout.
        paint.setStrokeWidth(height);
        postInvalidate();
    }
}
