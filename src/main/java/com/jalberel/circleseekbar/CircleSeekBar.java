/*
 * Draws a circular progress dial as a filled wedge whose angle follows a progress value. The
 * constructor reads the XML attributes, or defaults when there are none, and builds the paints.
 * onMeasure sizes the view and fits a square arc bound inside it. setProgress turns a progress
 * value into targetAngle and starts the shared SeekAnimation. Each animation frame scales
 * targetAngle into animatedAngle and requests a redraw, and onDraw reads animatedAngle to place
 * the arc.
 */
package com.jalberel.circleseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalberel.circleseekbar.util.DensityUtil;

public class CircleSeekBar extends View
{
	private static final float DEFAULT_START_ANGLE = 0;
	private static final float DEFAULT_VELOCITY = 3;
	private static final int DEFAULT_PROGRESS_COLOR = 0xff3d85c6;
	private static final int DEFAULT_BG_COLOR = 0xff0f2d4b;
	/**
	 * Total span of 315 degrees that the full progress range maps onto.
	 */
	private static final float SWEEP_ANGLE = 270+45;
	/**
	 * Sizes in dp, used by onMeasure whenever a dimension is not EXACTLY. They are static and
	 * non-final, so they are shared by every instance.
	 */
	private static int defaultWidth = 50;
	private static int defaultHeight = 50;
	private static float defaultMaxProgress = 100;

	private int progressColor;
	private int bgColor;
	private float maxProgress;
	private float velocity;
	private float startAngle;
	/** 是否使用扇形 */
	private boolean useCenter;
	/** 圆画笔 */
	private Paint basePaint;
	/** 进度画笔 */
	private Paint progressPaint;

	private Paint fillPaint;
	/** 未填充区域画笔 */
	private Paint bgPaint;
	/**
	 * A single instance is reused by every setProgress call, which resets its duration each time.
	 */
	private SeekAnimation animation;
	private OnAnimationListener animationListener;
	/** 进度 */
	private float animatedAngle;
	/**
	 * Copied from startAngle whenever a target is set. onDraw shifts the arc by 360 degrees when
	 * this exceeds 360.
	 */
	private float animStartAngle;
	private float targetAngle;
	private boolean capRound;
	private RectF arcBounds;

	private Context context;
	/**
	 * Returns the largest of the four paddings so the circle is inset evenly. Paddings of 4, 8, 2
	 * and 6 give 8.
	 */
	private int getMaxPadding(){
		int maxPadding;
		int leftPadding = getPaddingLeft();
		int rightPadding = getPaddingRight();
		int topPadding = getPaddingTop();
		int bottomPadding = getPaddingBottom();
		maxPadding = leftPadding > rightPadding ? leftPadding : rightPadding;
		maxPadding = maxPadding > topPadding ? maxPadding : topPadding;
		maxPadding = maxPadding > bottomPadding ? maxPadding : bottomPadding;
		return maxPadding;
	}
	public CircleSeekBar(Context context, AttributeSet attrs){
		this(context, attrs,0);
	}
	public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr){
		super(context,attrs,defStyleAttr);
		this.context=context;
		initAttributes(attrs);
	}
	public float getMaxProgress(){return maxProgress;}
	public int getProgressColor(){return progressColor;}
	public float getStartAngle(){return startAngle;}
	public float getVelocity(){return velocity;}
	private void initAttributes(AttributeSet attrs){
		if (attrs != null){
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleSeekBar);
			maxProgress = a.getFloat(R.styleable.CircleSeekBar_maxProgress, defaultMaxProgress);
			startAngle = a.getFloat(R.styleable.CircleSeekBar_startAngle, DEFAULT_START_ANGLE);
			velocity = a.getFloat(R.styleable.CircleSeekBar_velocity, DEFAULT_VELOCITY);
			progressColor = a.getColor(R.styleable.CircleSeekBar_progressColor, DEFAULT_PROGRESS_COLOR);
			bgColor = a.getColor(R.styleable.CircleSeekBar_bgColor,DEFAULT_BG_COLOR);
			capRound = a.getBoolean(R.styleable.CircleSeekBar_capRound, true);
			float progress = a.getFloat(R.styleable.CircleSeekBar_progress, 0);
			// Out-of-range progress resets to 0 rather than clamping. With max 100, an input of
			// 120 becomes 0.
			progress = progress>maxProgress||progress<0?0:progress;
			// Maps progress onto the span left after startAngle. Progress 50, max 100 and start 45
			// give 0.5*(315-45)+45 = 180.
			targetAngle = ((progress/this.maxProgress)*(SWEEP_ANGLE-startAngle))+startAngle;
			// The layout's progress shows from the first draw; only setProgress animates.
			animatedAngle = targetAngle;
			animStartAngle = startAngle;
			a.recycle();
		}else{
			maxProgress = defaultMaxProgress;
			startAngle = DEFAULT_START_ANGLE;
			velocity = DEFAULT_VELOCITY;
			progressColor = DEFAULT_PROGRESS_COLOR ;
			bgColor=DEFAULT_BG_COLOR;
			// animatedAngle keeps its field default of 0 here, so the first draw uses a zero
			// angle.
			targetAngle=0;
			animStartAngle=startAngle;
			capRound = true;
		}
		basePaint = new Paint();
		basePaint.setAntiAlias(true);
		// The copy constructor copies basePaint's settings, so each paint starts antialiased and
		// can then be changed on its own.
		fillPaint = new Paint(basePaint);
		progressPaint = new Paint(basePaint);
		progressPaint.setColor(progressColor);
		bgPaint = new Paint(basePaint);
		bgPaint.setColor(bgColor);
		if (capRound){
			progressPaint.setStrokeCap(Paint.Cap.ROUND);
		}
		progressPaint.setStyle(Paint.Style.FILL);
		bgPaint.setStyle(Paint.Style.FILL);
		useCenter = true;
		arcBounds = new RectF();
		animation = new SeekAnimation();
	}

	@Override
	protected void onDraw(Canvas canvas){
		// The arc starts startAngle+animatedAngle degrees clockwise from three o'clock and sweeps
		// what remains of 315. With start 0 and animated 157.5, it starts at 157.5 and sweeps
		// 157.5.
		float drawProgress=startAngle+animatedAngle;
		float surplus=SWEEP_ANGLE-animatedAngle;
		if (animStartAngle > 360) {
			drawProgress -= 360;
			surplus += 360;
		}
		canvas.drawArc(arcBounds, drawProgress,surplus , useCenter, progressPaint);
		canvas.drawArc(arcBounds, drawProgress, surplus, useCenter, bgPaint);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int width;
		int height;
		int localWidthMode= MeasureSpec.getMode(widthMeasureSpec);
		int localWidthSpecSize= MeasureSpec.getSize(widthMeasureSpec);
		int localHeightMode= MeasureSpec.getMode(heightMeasureSpec);
		int localHeightSpecSize= MeasureSpec.getSize(heightMeasureSpec);

		if(localWidthMode== MeasureSpec.EXACTLY){
			width=localWidthSpecSize;
		}
		else{
			// Ignores any AT_MOST bound. At density 2 with no padding, dpToPx gives 50*2+0.5 =
			// 100.5, which truncates to 100.
			width= (int) (getPaddingLeft() + DensityUtil.dpToPx(context,defaultWidth) + getPaddingRight());
		}

		if(localHeightMode== MeasureSpec.EXACTLY){
			height=localHeightSpecSize;
		}
		else{
			height= (int) (getPaddingTop() + DensityUtil.dpToPx(context,defaultHeight) + getPaddingBottom());
		}
		setMeasuredDimension(width, height);
		float radius;
		// Half the smaller side, minus the largest padding, centred in the view. For 200x100 with
		// padding 10, the radius is 40 and the bounds are (60,10,140,90). If the padding exceeds
		// half the smaller side, the radius goes negative.
		radius = width > height ? height >> 1 : width >> 1;
		radius -= getMaxPadding();
		arcBounds.set(
				-radius + (int) (width >> 1),
				-radius + (int) (height >> 1),
				radius + (int) (width >> 1),
				radius + (int) (height >> 1));
	}

	/**
	 * Does not redraw or rescale the current arc. The new maximum only applies from the next
	 * setProgress call.
	 */
	public void setMaxProgress(float maxProgress){
		this.maxProgress = maxProgress;
	}

	public void setOnAnimationListener(OnAnimationListener listener){this.animationListener = listener;}
	/**
	 * Unlike the other setters, this changes the live paint and invalidates, so the colour shows
	 * at once.
	 */
	public void setProgressColor(int color){
		this.progressColor = color;
		progressPaint.setColor(color);
		invalidate();
	}

	public void setStartAngle(float startAngle){
		this.startAngle = startAngle;
	}

	public void setVelocity(float velocity){
		this.velocity=velocity;
	}
	/**
	 * Maps progress onto the full 315 degrees without the start offset. With max 100, progress 25
	 * gives 78.75. The duration is in milliseconds.
	 */
	public void setProgress(float progress, int duration){
		progress = progress>maxProgress||progress<0?0:progress;
		float angle=(progress/this.maxProgress)*SWEEP_ANGLE;
		// Asking again for the current target neither restarts nor interrupts the animation.
		if(angle==this.targetAngle){
			return;
		}
		this.targetAngle = angle;
		this.animStartAngle = startAngle;
		this.animation.setDuration(duration);
		this.startAnimation(animation);
	}

	/**
	 * Each frame sets animatedAngle to targetAngle times the interpolated time, so every run grows
	 * from 0 instead of from the previous angle. A target of 157.5 at time 0.5 gives 78.75.
	 * postInvalidate then schedules onDraw with the new value.
	 */
	public class SeekAnimation extends Animation{
		@Override protected void applyTransformation(float interpolatedTime, Transformation transformation){
			super.applyTransformation(interpolatedTime, transformation);
			animatedAngle = targetAngle *interpolatedTime;
			if (animationListener != null){
				animationListener.onAnimationUpdate(interpolatedTime);
			}
			postInvalidate();
		}
	}

	/**
	 * Receives the same interpolated time that drove each animation frame.
	 */
	public interface OnAnimationListener{
		void onAnimationUpdate(float interpolatedTime);
	}

}
