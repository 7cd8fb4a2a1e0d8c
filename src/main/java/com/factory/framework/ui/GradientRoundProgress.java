/*
 * Draws a ring-shaped progress indicator. It paints a full background circle, then a
 * gradient-shaded arc whose sweep is proportional to progress over max, then optionally a caption
 * with a bold whole-number percentage at the centre. All styling is read once from XML attributes
 * in the constructor and kept final. Only max and progress change afterwards, through the
 * synchronized setters, and only setProgress requests a redraw. Both centre coordinates come from
 * the width, so the drawing assumes a square view.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import res.AttrStyleables;

public class GradientRoundProgress extends View {

	public final Paint paint;

	public final float strokeWidth;
	public final int backgroundColor;

	public final int progressColor;
	public final float progressStrokeWidth;

	public final int textColor;
	public final float textSize;
	public final float percentTextSize;
	//是否显示文字
	public final boolean showText;

	public final String text;

	public final int gradientStartColor;
	public final int gradientEndColor;

	public int max;
	public int progress = 0;
	public final int startAngle;

	public GradientRoundProgress(Context context, AttributeSet set) {
		this(context, set, 0);
	}

	public GradientRoundProgress(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		this.paint = new Paint();

		TypedArray typedArray = context.obtainStyledAttributes(set, AttrStyleables.GradientRoundProgress);

		this.backgroundColor = typedArray.getColor(7, 0xFFFF0000);
		this.strokeWidth = typedArray.getDimension(8, 5);

		this.progressColor = typedArray.getColor(5, 0xFF00FF00);
		// Falls back to the background stroke width, so the two rings have the same thickness
		// unless this attribute is set.
		this.progressStrokeWidth = typedArray.getDimension(6, this.strokeWidth);

		//文字显示内容
		this.text = typedArray.getString(11);
		this.textColor = typedArray.getColor(12, 0xFF00FF00);
		this.textSize = typedArray.getDimension(14, 11);
		this.percentTextSize = typedArray.getDimension(3, 14);


		//最大进度
		this.max = typedArray.getInteger(1, 100);
		//当前进度
		this.progress = typedArray.getInteger(4, 100);
		//起始角度
		this.startAngle = typedArray.getInt(9, 90);

		//显示文字
		this.showText = typedArray.getBoolean(13, true);
		typedArray.getBoolean(15, false);

		this.gradientStartColor = typedArray.getColor(10, 0xFF00FF00);
		this.gradientEndColor = typedArray.getColor(0, 0xFF00FF00);

		// The TypedArray is returned to its pool after the last read and must not be read after
		// this call.
		typedArray.recycle();
	}

	/**
	 * Synchronized with setMax and setProgress, so a caller sees progress only after a running
	 * setter has finished.
	 */
	public synchronized int getProgress() {
		return progress;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float strokeWidth = this.strokeWidth;
		float progressStrokeWidth = this.progressStrokeWidth;

		int centre = getWidth() / 2;//获取圆心x坐标

		// The ring is inset by half the background stroke plus half of how much wider the progress
		// stroke is, so the wider stroke stays inside the view. Example: width 200, stroke 10 and
		// progress stroke 20 give centre 100 and radius 100 - 5 - 5 = 90, and the 20-pixel arc
		// reaches out to 90 + 10 = 100.
		int radius = (int) (centre - strokeWidth / 2 - (progressStrokeWidth - strokeWidth) / 2); //圆环半径

		Paint paint = this.paint;

		//画底层圆
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(backgroundColor);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centre, centre, radius, paint);

		//画进度
		canvas.save();//旋转前保存画布

		// Android measures angles clockwise from the 3 o'clock direction, so rotating about the
		// centre makes the arc start at startAngle; the default of 90 starts it at 6 o'clock.
		canvas.rotate(startAngle, centre, centre);//旋转画布

		paint.setStrokeWidth(progressStrokeWidth);
		paint.setColor(progressColor);

		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		// Integer division truncates, so progress 50 of max 100 gives 180 degrees; a max of 0,
		// which setMax allows, draws no arc.
		int sweepAngle = max == 0 ? 0 : progress * 360 / max;//获取当前进度比例的角度

		// The gradient runs around the centre from the start colour to the end colour, and because
		// it is created on the rotated canvas its seam turns with the arc start.
		SweepGradient sweepGradient = new SweepGradient(centre, centre, new int[]{gradientStartColor, gradientEndColor}, null);
		paint.setShader(sweepGradient);  //设置渐变

		canvas.drawArc(oval, 0, sweepAngle, false, paint);

		// Cleared so the text drawn next uses the plain text colour rather than the gradient.
		paint.setShader(null);



		canvas.rotate(-startAngle, centre, centre);//反向旋转画布
		// Returns the canvas to the state saved before rotating, so the text is drawn upright.
		canvas.restore();
		paint.setStrokeWidth(0);//设置中心文字宽度为0
		paint.setColor(textColor);  //文字颜色
		paint.setTextSize(textSize); //文字大小


		//绘制中心文字
		float percent = ((float) progress / (float) max) * 100;
		// Truncated toward zero, e.g. progress 37 of max 40 gives 92.5 and is shown as 92%.
		int percentInt = (int) percent;//百分比不需要带小数点
		// The percentage is drawn only together with a non-empty caption; without text, only the
		// rings appear.
		if (showText) {
			//判断是否显示百分比文字

			if (text != null && text.length() > 0) {
				//判断当前有信息，才显示
				if (percentInt >= 0) {
					paint.setTypeface(Typeface.DEFAULT);
					float textWidth = paint.measureText(text);//测量文字长度
					// The caption baseline sits textSize plus 5 pixels below the centre, while the
					// percentage baseline sits on the centre, so the percentage appears above the
					// caption.
					canvas.drawText(text, centre - textWidth / 2, centre + textSize + 5, paint);

					//绘制百分比
					paint.setTextSize(percentTextSize); //文字大小
					// The larger size and bold typeface stay on the paint, and the next draw
					// resets them before painting the caption.
					paint.setTypeface(Typeface.DEFAULT_BOLD);
					float percentWidth = paint.measureText(percentInt + "%");//测量文字长度
					canvas.drawText(percentInt + "%", centre - percentWidth / 2, centre, paint);
				}
			}

		}
	}

	/**
	 * 设置进度的最大值
	 */
	public synchronized void setMax(int max) {
		// Zero is accepted, and onDraw then draws no arc. Lowering max leaves the current progress
		// as it is until the next setProgress, and no redraw is requested here.
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}


	/**
	 * 设置当前进度的值
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped, e.g. setProgress(150) with max 100 stores 100, a full
		// circle.
		if (progress > max) {
			progress = max;
		}

		this.progress = progress;
		// Schedules onDraw so the new arc is shown.
		this.invalidate();
	}


}
