/*
 * Shows an image that the user can drag with one finger and pinch-zoom, all through one Matrix
 * applied with ScaleType.MATRIX. onMeasure fits the image inside the view, centres it and records
 * the fitted size and margins. The scale listener changes currentScale within minZoom..maxZoom and
 * recomputes the pan limits maxTransX/maxTransY from those values. onTouchEvent pans while mode is
 * 1 and clamps every step to the same limits. The image size comes from setImageBitmap or
 * setImageDrawable and has to be known before layout measures the view.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import unnamed.DebugLog;

public class TouchImageView extends ImageView {
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public Matrix matrix = new Matrix();
    /**
     * 0 means idle, 1 means a one-finger drag and 2 means zooming; only 1 lets ACTION_MOVE pan the
     * image.
     */
    public int mode = 0;

    // Remember some things for zooming
    public PointF lastTouchPoint = new PointF();
    public PointF startPoint = new PointF();

    /**
     * Reused buffer for Matrix.getValues, allocated once in init.
     */
    public float[] matrixValues;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    /**
     * Zoom relative to the fitted size; onMeasure resets it to 1, and minZoom 1 stops zooming out
     * below the fit.
     */
    public float currentScale = 1f;
    /**
     * Margins on each side that centre the fitted image, set in onMeasure.
     */
    public float offsetX;
    public float offsetY;

    public float viewWidth;
    public float viewHeight;

    /**
     * Fitted image size at currentScale 1.
     */
    public float scaledWidth;
    public float scaledHeight;
    /**
     * Translation is kept within [-maxTransX, 0], so the zoomed edge never moves inside the view;
     * view 1000 wide, image filling it, scale 2 gives 1000.
     */
    public float maxTransX;
    public float maxTransY;

    // 是否进行多点相关操作
    public boolean multiTouch;
    public Context context;
    public float imageWidth;
    public float imageHeight;

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;           // zoom
            return true;        // true: 继续处理本次缩放手势
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Kept so that the ratio can be recomputed when the scale is clamped below.
            float origScaleFactor = currentScale;

            // 防止用户缩放图片太极限
            float ratio = Math.max(0.95f, detector.getScaleFactor());
            ratio = (float) Math.min(ratio, 1.95);

            currentScale *= ratio;
            // Example: scale 2.8, maxZoom 3, ratio 1.2 gives 3.36, clamped to 3 with ratio 3/2.8 ≈
            // 1.071, so the matrix lands exactly on maxZoom.
            if (currentScale > maxZoom) {
                // 最大缩放
                currentScale = maxZoom;
                ratio = maxZoom / origScaleFactor;
            } else if (currentScale < minZoom) {
                // 最小缩放
                currentScale = minZoom;
                ratio = minZoom / origScaleFactor;
            }

            // 根据当前缩放比例更新（x、y）轴的最大移动的位移，防止捏放时（x、y）轴出现空白
            maxTransX = (viewWidth * currentScale) - viewWidth
                    - (2 * offsetX * currentScale);
            maxTransY = (viewHeight * currentScale) - viewHeight
                    - (2 * offsetY * currentScale);

            // 如果缩放后的宽或高不大于View的宽高，则以View中心缩放
            if (scaledWidth * currentScale <= viewWidth || scaledHeight * currentScale <= viewHeight) {
                matrix.postScale(ratio, ratio, viewWidth / 2f, viewHeight / 2f);
                if (ratio < 1) {
                    // 调整图片缩小后可能产生的位移
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    if (ratio < 1) {
                        // If the width is the short side only Y is pulled back into range, because
                        // centre scaling already keeps X centred; otherwise X is corrected.
                        if (Math.round(scaledWidth * currentScale) < viewWidth) {
                            if (y < -maxTransY) {
                                matrix.postTranslate(0, -(y + maxTransY));
                            } else if (y > 0) {
                                matrix.postTranslate(0, -y);
                            }
                        } else {
                            if (x < -maxTransX) {
                                matrix.postTranslate(-(x + maxTransX), 0);
                            } else if (x > 0) {
                                matrix.postTranslate(-x, 0);
                            }
                        }
                    }
                }
            } else {
                // With both sides larger than the view, zoom follows the pinch focus, which can
                // push an edge inward when shrinking.
                matrix.postScale(ratio, ratio, detector.getFocusX(), detector.getFocusY());

                // 根据缩放调整图片的移动位移
                // 缩放中心不一定为View的中心，缩小后需校正图片位移，防止出现空白
                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                // Only shrinking is corrected: each axis is pulled back into [-maxTransX, 0] or
                // [-maxTransY, 0].
                if (ratio < 1f) {
                    if (x < -maxTransX) {
                        matrix.postTranslate(-(x + maxTransX), 0);
                    } else if (x > 0) {
                        matrix.postTranslate(-x, 0);
                    }

                    if (y < -maxTransY) {
                        matrix.postTranslate(0, -(y + maxTransY));
                    } else if (y > 0) {
                        matrix.postTranslate(0, -y);
                    }
                }
            }
            return true;
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Taps are consumed only when a subclass enables them; otherwise the event goes on to
            // the zoom and drag code.
            return canDoubleTap();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return canSingleTap();
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here keeps ACTION_DOWN unconsumed, so onTouchEvent still records the
            // drag start.
            return false;
        }
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public PointF getLastEventPoint() {
        return lastTouchPoint;
    }

    /**
     * Both return false here, so taps never short-circuit touch handling unless a subclass
     * overrides them.
     */
    public boolean canDoubleTap() { return false; }
    public boolean canSingleTap() { return false; }

    public void init(Context context) {
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        // Placeholder transform, replaced by setScale in onMeasure.
        matrix.setTranslate(1, 1);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index so that ACTION_POINTER_DOWN/UP compare correctly.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // Set again at each finger-down; during a multi-finger gesture the tap detector is
            // skipped.
            multiTouch = event.getPointerCount() > 1;
        }
        if (!multiTouch) {
            // 处理单次点击事件
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
        }

        // The scale detector sees every event that the tap detector did not consume, including
        // those of a plain drag.
        scaleDetector.onTouchEvent(event);

        // The current translation is read before the drag step, so clamping uses the pre-move
        // position.
        matrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MTRANS_Y];
        PointF curr = new PointF(event.getX(), event.getY());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPoint.set(event.getX(), event.getY());
                startPoint.set(lastTouchPoint);
                mode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: x −900, maxTransX 1000, deltaX −200 gives −1100 < −1000, so deltaX
                // becomes −100 and the image stops at −1000.
                if (mode == 1) {
                    float deltaX = curr.x - lastTouchPoint.x;
                    float deltaY = curr.y - lastTouchPoint.y;

                    float scaleWidth = Math.round(scaledWidth * currentScale);
                    float scaleHeight = Math.round(scaledHeight * currentScale);

                    // On a side narrower than the view the drag is frozen, and only the other axis
                    // is clamped.
                    if (scaleWidth < viewWidth) {
                        // 宽度小于View的宽度，X轴不可移动
                        deltaX = 0;
                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -maxTransY)
                            deltaY = -(y + maxTransY);
                    } else if (scaleHeight < viewHeight) {
                        // 高度小于View的高度，Y轴不可移动
                        deltaY = 0;
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -maxTransX)
                            deltaX = -(x + maxTransX);
                    } else {
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -maxTransX)
                            deltaX = -(x + maxTransX);

                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -maxTransY)
                            deltaY = -(y + maxTransY);
                    }

                    matrix.postTranslate(deltaX, deltaY);
                    // The anchor advances only after a move, so each delta is relative to the
                    // previous event.
                    lastTouchPoint.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                mode = 0;
                // 手指抬起时判断是点击事件还是滑动事件
                int xDiff = (int) Math.abs(curr.x - startPoint.x);
                int yDiff = (int) Math.abs(curr.y - startPoint.y);
                // Less than 3 pixels of travel on both axes counts as a click, not a drag.
                if (xDiff < 3 && yDiff < 3) {
                    performClick();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of several stops panning until a fresh ACTION_DOWN sets mode
                // back to 1.
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点（不管几个点）放下去时
                mode = 2;
                DebugLog.debug(this, "multi down");
                break;
        }

        setImageMatrix(matrix);
        invalidate();
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true; // 表示处理所有触摸事件
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec sizes are used rather than the measured size that super computed.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        //
        // 初始化缩放
        //
        float scaleX = viewWidth / imageWidth;
        float scaleY = viewHeight / imageHeight;
        float scale = Math.min(scaleX, scaleY);

        // 居中缩放
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        // Each measure pass discards any zoom the user applied.
        this.currentScale = 1f;

        // 居中显示图片
        float scaledHeight = scale * imageHeight;
        float scaledWidth = scale * imageWidth;
        // For the example, yOffset = (1920 − 540)/2 = 690 and xOffset = 0.
        float yOffset = (viewHeight - scaledHeight) / 2.0F;
        float xOffset = (viewWidth - scaledWidth) / 2.0F;
        this.offsetY = yOffset;
        this.offsetX = xOffset;
        matrix.postTranslate(xOffset, yOffset);

        this.scaledWidth = viewWidth - 2 * xOffset;
        this.scaledHeight = viewHeight - 2 * yOffset;
        // At currentScale 1 this is −2·xOffset, so it is 0 when the image fills the width.
        this.maxTransX = viewWidth * currentScale - viewWidth - ((2 * xOffset) * currentScale);
        this.maxTransY = viewHeight * currentScale - viewHeight - ((2 * yOffset) * currentScale);

        setImageMatrix(matrix);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (null == bitmap) {
            // A null bitmap leaves the sizes at 0 for the next measure pass.
            this.imageHeight = this.imageWidth = 0.0F;
        } else {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (null != drawable) {
            // Drawables with no intrinsic size report −1, which then goes into the fit in
            // onMeasure.
            this.imageWidth = drawable.getIntrinsicWidth();
            this.imageHeight = drawable.getIntrinsicHeight();
        } else {
            this.imageHeight = this.imageWidth = 0.0F;
        }
    }

}
