/*
 * Draws a captcha bitmap on a white ARGB_8888 canvas of the given size. Each character of text
 * gets its own column and a random color, boldness and skew. Ten random-colored one-pixel lines
 * are then drawn over the text as noise. One Paint and one Random are shared by all steps, so each
 * step sets the paint attributes it needs before drawing.
 */
package com.belvenix.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaImageGenerator {

	/**
	 * 创建验证码图片
	 */
	public static Bitmap createCaptchaBitmap(int width, int height, String text,
			int textSize) {
		Random random = new Random();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);

		Paint paint = new Paint();
		paint.setTextSize(textSize);

		// 产生字符颜色
		for (int i = 0; i < text.length(); i++) {
			randomizeTextStyle(paint, random);

			// Characters are spaced evenly across the width minus 20 pixels on each side, using
			// integer division. For width 200 and four characters, the x positions are 20, 60, 100
			// and 140. The baseline sits at height/2 + textSize/3.
			canvas.drawText(text.charAt(i) + "", (width - 40) / text.length() * i
					+ 20, height / 2 + textSize / 3, paint);
		}

		for (int i = 0; i < 10; i++) {
			drawNoiseLine(canvas, paint, width, height, random);
		}

		canvas.save();
		canvas.restore();
		return bitmap;
	}

	private static void drawNoiseLine(Canvas canvas, Paint paint, int width,
			int height, Random random) {
		int color = randomColor(1, random);
		// width and height must be positive, since Random.nextInt rejects 0.
		int startX = random.nextInt(width);
		int startY = random.nextInt(height);
		int stopX = random.nextInt(width);
		int stopY = random.nextInt(height);

		paint.setStrokeWidth(1);
		paint.setColor(color);
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	/**
	 * rate divides each channel; both callers pass 1, so channels span the full 0 to 255.
	 */
	private static int randomColor(int rate, Random random) {
		int red = random.nextInt(256) / rate;
		int green = random.nextInt(256) / rate;
		int blue = random.nextInt(256) / rate;
		return Color.rgb(red, green, blue);
	}

	private static void randomizeTextStyle(Paint paint, Random random) {

		paint.setColor(randomColor(1, random));
		paint.setFakeBoldText(random.nextBoolean());
		// Skew runs from 0.0 to 1.0 in tenths and is negated half the time, so glyphs lean either
		// way.
		float skewX = random.nextInt(11) / 10.0F;
		skewX = random.nextBoolean() ? -skewX : skewX;
		paint.setTextSkewX(skewX);
	}
}
